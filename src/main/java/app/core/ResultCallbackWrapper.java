/*
 * Bridges a remote callback to a CompletableFuture; the future's first completion wins, so a
 * result or error arriving after it is ignored.
 */
package app.core;

/** Completes a future with the result or the failure a remote call reports. */
final class ResultCallbackWrapper {
    private final SettableResultFuture<Object> future;

    ResultCallbackWrapper(SettableResultFuture<Object> future) {
        this.future = future;
    }

    void onResult(Object result) {
        future.complete(result);
    }

    void onError(Throwable error) {
        future.completeExceptionally(error);
    }
}
