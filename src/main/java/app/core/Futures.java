/*
 * Makes futures that are already complete: a settable future is set before it is returned, and
 * completed simply delegates to immediateFuture.
 */
package app.core;

public final class Futures {
    private Futures() {
    }

    public static <V> ListenableFuture<V> immediateFuture(V value) {
        SettableFutureValue<V> future = new SettableFutureValue<>();
        future.set(value);
        return future;
    }

    public static <V> ListenableFuture<V> completed(V value) {
        return immediateFuture(value);
    }
}
