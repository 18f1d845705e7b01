/*
 * Relays ad-metadata change events from the ads SDK to a remote callback, but only while the
 * owning wrapper still holds an ad. A RemoteException from the callback is logged rather than
 * thrown, so the event source never sees it.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.ads.reward.AdMetadataListener;

final class AdMetadataForwarder extends AdMetadataListener {
    private final AdWrapper owner;
    private final AdCallback callback;

    AdMetadataForwarder(AdWrapper owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAdMetadataChanged() {
        if (owner.ad != null) {
            try {
                callback.notifyChanged();
            } catch (RemoteException e) {
                Logger.error("#007 Could not call remote method.", e);
            }
        }
    }
}
