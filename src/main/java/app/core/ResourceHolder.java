/*
 * Gives access to a resource, and recycle gives the resource back.
 */
package app.core;

/**
 * Holds a resource until it is recycled.
 */
public interface ResourceHolder<T> {
    T get();

    void recycle();
}
