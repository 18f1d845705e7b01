/*
 * Single-method sink that takes any object.
 */
package app.core;

public interface ObjectConsumer {
    void accept(Object value);
}
