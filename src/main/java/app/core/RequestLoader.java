/*
 * Starts one fetch step for a request and attaches two callbacks to its future. Both callbacks run
 * on SharedExecutors.INSTANCE, and the same future is returned to the caller.
 */
package app.core;

/**
 * Runs a fetch step for a request and reports its outcome to the loader and request callbacks.
 */
public final class RequestLoader {
    public interface Fetcher {
        ListenableFuture<Object> fetch(RequestInfo info);
    }

    final Fetcher fetcher;
    /**
     * This class never reads or writes this field.
     */
    int loaded;

    public RequestLoader(Fetcher fetcher) {
        this.fetcher = fetcher;
    }

    ListenableFuture<Object> load(RequestInfo info, Fetcher step,
                                  FutureCallbacks.Callback<Object> loaderCallback,
                                  FutureCallbacks.Callback<Object> infoCallback) {
        // Uses the step argument, not the fetcher field.
        ListenableFuture<Object> future = step.fetch(info);
        FutureCallbacks.addCallback(future, loaderCallback, SharedExecutors.INSTANCE);
        FutureCallbacks.addCallback(future, infoCallback, SharedExecutors.INSTANCE);
        return future;
    }
}
