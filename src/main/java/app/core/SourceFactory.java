/*
 * Adds nothing to Factory; it only gives Factory<T> a separate type name.
 */
package app.core;

public interface SourceFactory<T> extends Factory<T> {
}
