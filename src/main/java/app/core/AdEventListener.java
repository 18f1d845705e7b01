/*
 * Adds nothing to AdListener; it only gives that contract another name.
 */
package app.core;

public interface AdEventListener extends AdListener {
}
