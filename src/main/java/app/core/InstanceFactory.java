/*
 * Adds no members to Factory; it only gives a narrower type.
 */
package app.core;

public interface InstanceFactory<T> extends Factory<T> {
}
