/*
 * Holds the application context, a host ViewGroup, ad configuration data and an optional video
 * underlay view. Both public methods must run on the UI thread. destroy tears the underlay down in
 * a fixed order: release its controller, destroy any listener, run its own cleanup, remove it from
 * the container and clear the field, so a second call does nothing.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

public final class AdContainer {
    final Context appContext;
    final ViewGroup container;
    final AdConfigData adConfig;
    AdVideoUnderlay adVideoUnderlay;

    private AdContainer(Context context, ViewGroup container, AdConfigData adConfig) {
        // Keeps the application context, or falls back to the given context when
        // getApplicationContext returns null.
        this.appContext = context.getApplicationContext() != null
            ? context.getApplicationContext()
            : context;
        this.container = container;
        this.adConfig = adConfig;
        this.adVideoUnderlay = null;
    }

    public AdContainer(Context context, ViewGroup container, AdConfigSource adConfigSource) {
        // The source is cast, so it must actually be an AdConfigData or construction throws a
        // ClassCastException.
        this(context, container, (AdConfigData) adConfigSource);
    }

    public final AdVideoUnderlay getAdVideoUnderlay() {
        ThreadChecks.checkUiThread("getAdVideoUnderlay must be called from the UI thread.");
        return adVideoUnderlay;
    }

    public final void destroy() {
        ThreadChecks.checkUiThread("onDestroy must be called from the UI thread.");
        if (adVideoUnderlay != null) {
            AdVideoUnderlay adUnderlay = adVideoUnderlay;
            adUnderlay.controller.release();
            if (adUnderlay.listener != null) {
                adUnderlay.listener.destroy();
            }
            adUnderlay.cleanUp();
            container.removeView(adVideoUnderlay);
            adVideoUnderlay = null;
        }
    }
}
