/*
 * Attaches a callback to a listenable future: when the future completes, a listener on the given
 * executor reads the outcome and calls onSuccess with the value or onFailure with the unwrapped
 * cause.
 */
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureCallbacks {
    private FutureCallbacks() {
    }

    public interface Callback<V> {
        void onSuccess(V result);

        void onFailure(Throwable failure);
    }

    public static <V> void addCallback(ListenableFuture<V> future, Callback<? super V> callback,
                                       Executor executor) {
        future.addListener(() -> {
            V value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Throwable t) {
                callback.onFailure(t);
                return;
            }
            // This call sits outside the try, so an exception thrown by onSuccess is not reported
            // to onFailure.
            callback.onSuccess(value);
        }, executor);
    }
}
