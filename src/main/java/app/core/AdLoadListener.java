/*
 * Empty listener interface; implementers receive no callbacks through it.
 */
package app.core;

public interface AdLoadListener {
}
