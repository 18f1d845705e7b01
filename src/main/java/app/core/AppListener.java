/*
 * Empty listener interface with no callbacks.
 */
package app.core;

public interface AppListener {
}
