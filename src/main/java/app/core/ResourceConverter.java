/*
 * A single method that turns a held resource of T into one of Z, given options.
 */
package app.core;

/**
 * Converts a resource of one type into a resource of another.
 */
public interface ResourceConverter<T, Z> {
    ResourceHolder<Z> encode(ResourceHolder<T> resource, EncodeOptions options);
}
