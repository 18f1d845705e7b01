/*
 * Logs a future's failure under a name by attaching a callback that ignores success; Runnable::run
 * executes the logging inline, on the thread that runs the future's listeners.
 */
package app.core;

final class FutureLogger {
    private FutureLogger() {
    }

    static void logFailure(ListenableFuture<?> future, String name) {
        FutureCallbacks.addCallback(future, new FutureCallbacks.Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(Throwable failure) {
                Logger.error(name, failure);
            }
        }, Runnable::run);
    }
}
