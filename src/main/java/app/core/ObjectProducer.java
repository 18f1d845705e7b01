/*
 * Single-method source that returns a new or existing object.
 */
package app.core;

public interface ObjectProducer {
    Object create();
}
