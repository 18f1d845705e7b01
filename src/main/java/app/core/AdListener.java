/*
 * Outcome callbacks that AdLoaderDelegate calls on every registered listener after each load.
 */
package app.core;

public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);
}
