/*
 * Another Factory subtype that adds no methods of its own.
 */
package app.core;

public interface ProvisionFactory<T> extends Factory<T> {
}
