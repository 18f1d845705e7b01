/*
 * Counts successful request loads on a RequestLoader and logs failures, which leave the count
 * unchanged.
 */
package app.core;

final class LoaderCallback implements FutureCallbacks.Callback<Object> {
    private final RequestLoader loader;

    LoaderCallback(RequestLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object result) {
        // The increment is done under the loader's own monitor because ++ on a field is not
        // atomic, so code that reads loaded needs the same lock to see a consistent count.
        synchronized (loader) {
            loader.loaded++;
        }
    }

    @Override
    public void onFailure(Throwable failure) {
        Logger.error("Request load failed.", failure);
    }
}
