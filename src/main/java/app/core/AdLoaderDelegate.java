/*
 * Merges the stored settings into a request, calls the environment's loader synchronously, stores
 * the outcome as the latest result, and then notifies each registered listener. The loading flag
 * and the last result are guarded by this object's lock. The lock is not held while the loader or
 * the listeners run, so isLoading and getMediationName only wait for brief field updates.
 */
package app.core;

import android.os.Bundle;

/**
 * Runs one load at a time through the environment's loader and tells every listener the outcome.
 */
final class AdLoaderDelegate {
    static final int ERROR_INTERNAL = 0;
    static final int ERROR_NO_FILL = 3;

    private final AdLoaderComponents components;
    private final Bundle settings;
    private boolean loading;
    private AdLoadResult<AdBase> lastResult;

    AdLoaderDelegate(AdLoaderComponents components, Bundle settings) {
        this.components = components;
        this.settings = settings;
    }

    void loadAd(AdRequest request, int contentUrlOptOut) {
        synchronized (this) {
            loading = true;
        }
        request.contentUrlOptOut = contentUrlOptOut;
        // Settings entries overwrite request extras that have the same key; a null settings bundle
        // leaves the extras unchanged.
        if (settings != null) {
            request.extras.putAll(settings);
        }
        AdEnvironment environment = components.environment;
        // The error starts as no-fill, so a null ad with no exception reports 3 to listeners; a
        // caught RuntimeException switches it to 0.
        int error = ERROR_NO_FILL;
        AdBase ad = null;
        try {
            ad = environment.loader.loadAd(environment, components.config.key, request);
        } catch (RuntimeException e) {
            Logger.error("Ad load failed.", e);
            error = ERROR_INTERNAL;
        }
        AdLoadResult<AdBase> result = new AdLoadResult<>();
        result.timestamp = System.currentTimeMillis();
        result.loader = new LoaderRef<>(environment.loader);
        result.request = request;
        result.ad = ad;
        // The result and the flag change together under the lock, so a reader never sees loading
        // false alongside the previous result.
        synchronized (this) {
            lastResult = result;
            loading = false;
        }
        for (AdListener listener : components.registry.listeners) {
            if (ad != null) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(error);
            }
        }
    }

    synchronized boolean isLoading() {
        return loading;
    }

    String getAdUnitId() {
        return components.config.adUnitId;
    }

    synchronized String getMediationName() {
        return lastResult == null || lastResult.ad == null ? null : lastResult.ad.getMediationName();
    }
}
