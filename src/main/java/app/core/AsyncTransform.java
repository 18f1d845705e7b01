/*
 * Runs an untyped input into a future of any result.
 */
package app.core;

public interface AsyncTransform {
    ListenableFuture<?> execute(Object input);
}
