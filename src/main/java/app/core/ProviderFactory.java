/*
 * A Factory subtype that adds no methods of its own.
 */
package app.core;

public interface ProviderFactory<T> extends Factory<T> {
}
