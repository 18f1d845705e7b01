/*
 * Factory<T> under another name; it adds no methods.
 */
package app.core;

public interface ObjectFactory<T> extends Factory<T> {
}
