/*
 * Derives a future from another: a listener on the input applies a function to its value and
 * completes a new settable future with the outcome.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureChains {
    private FutureChains() {
    }

    /**
     * The function runs on the executor with the input's value; an input failure or a throw from
     * the function fails the returned future.
     */
    public static <I, O> FutureValue<O> transform(ListenableFuture<I> input,
                                                  Registry<? super I, ? extends O> function,
                                                  Executor executor) {
        SettableFutureValue<O> output = new SettableFutureValue<>();
        input.addListener(() -> {
            try {
                // The listener runs only after the input is done, so get() returns at once; a
                // cancelled input reaches the Throwable branch with its CancellationException.
                output.set(function.apply(input.get()));
            } catch (ExecutionException e) {
                output.setException(e.getCause());
            } catch (Throwable t) {
                output.setException(t);
            }
        }, executor);
        return output;
    }
}
