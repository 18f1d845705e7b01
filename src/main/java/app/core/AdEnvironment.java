/*
 * Immutable pairing used by AdLoaderDelegate, which calls loader.loadAd and records that same
 * loader in each result.
 */
package app.core;

/**
 * The loader ads come from and the callback that receives each load's handle.
 */
public final class AdEnvironment {
    final AdLoader<AdBase> loader;
    final LoadCallback callback;

    public AdEnvironment(AdLoader<AdBase> loader, LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }
}
