/*
 * Contract for asynchronous loads. loadData reports through the callback, cleanup frees the
 * result, cancel stops a load, and getDataSource names where the data came from.
 */
package app.core;

/**
 * Loads one piece of data and hands it to a callback.
 */
public interface Fetcher<T> {
    void loadData(LoadPriority priority, Callback<? super T> callback);

    /** Releases what the last load produced. */
    void cleanup();

    void cancel();

    DataOrigin getDataSource();

    /** Told once per load: the data, or why it failed. */
    interface Callback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }
}
