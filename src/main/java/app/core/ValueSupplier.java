/*
 * Adds nothing to Factory; it only gives Factory<T> another type name.
 */
package app.core;

public interface ValueSupplier<T> extends Factory<T> {
}
