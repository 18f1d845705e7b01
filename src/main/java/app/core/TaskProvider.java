/*
 * One-method contract that returns a ListenableFuture of the given type.
 */
package app.core;

public interface TaskProvider<T> {
    ListenableFuture<T> get();
}
