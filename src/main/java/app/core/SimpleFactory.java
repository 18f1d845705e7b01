/*
 * A Factory subtype that adds no methods.
 */
package app.core;

public interface SimpleFactory<T> extends Factory<T> {
}
