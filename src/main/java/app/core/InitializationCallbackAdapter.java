/*
 * Adapts initialization results to the ads listener. onResults converts the list of
 * SettingsSnapshot into an initialization status through AdsInitializer.toInitializationStatus and
 * hands it to the listener.
 */
package app.core;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

final class InitializationCallbackAdapter extends InitializationStatusCallback {
    private final AdsInitializer initializer;
    private final OnInitializationCompleteListener listener;

    private InitializationCallbackAdapter(AdsInitializer initializer, OnInitializationCompleteListener listener) {
        this.initializer = initializer;
        this.listener = listener;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    InitializationCallbackAdapter(AdsInitializer initializer, OnInitializationCompleteListener listener, byte unused) {
        this(initializer, listener);
    }

    @Override
    public final void onResults(List<SettingsSnapshot> list) {
        this.listener.onInitializationComplete(AdsInitializer.toInitializationStatus(list));
    }
}
