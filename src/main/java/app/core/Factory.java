/*
 * The two defaults call each other, so an implementation that overrides neither recurses until
 * StackOverflowError.
 */
package app.core;

/**
 * Builds an object on request. Callers use get() or create(); an implementation overrides one of
 * the two and the other forwards to it.
 */
public interface Factory<T> {
    default T get() {
        return create();
    }

    default T create() {
        return get();
    }
}
