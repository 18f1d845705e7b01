/*
 * A wrapper hands out its value until it is released, and a Factory builds wrappers for the one
 * value class that getValueClass reports.
 */
package app.core;

/**
 * Holds a value given out by {@link #get()} until released.
 */
public interface ObjectWrapper<T> {
    T get();

    void release();

    /** Makes wrappers for values of one class. */
    interface Factory<T> {
        ObjectWrapper<T> create(T object);

        Class<T> getValueClass();
    }
}
