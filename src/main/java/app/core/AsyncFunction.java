/*
 * Maps an input to a future of its output.
 */
package app.core;

public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input);
}
