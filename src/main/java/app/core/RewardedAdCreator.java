/*
 * Hands out a RewardedAdBinder for an ad unit: create returns the registry's service binder when
 * it implements the interface locally, and otherwise a fallback whose calls all fail. Callers thus
 * always get a non-null object and handle a missing service the same way as any binder error, by
 * catching RemoteException.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Gets the rewarded ad from the ad service; without one, every call on the ad throws
 * RemoteException.
 */
final class RewardedAdCreator {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd";
    private final AdClientRegistry registry;
    private final String adUnitId;

    RewardedAdCreator(AdClientRegistry registry, Context context, String adUnitId, AdapterFactory adapterFactory) {
        this.registry = registry;
        this.adUnitId = adUnitId;
    }

    Object create(Context context, boolean local) {
        IBinder service = registry.getService();
        if (service != null) {
            // queryLocalInterface gives the in-process implementation registered under this
            // descriptor; for a proxy to another process it gives null, which also falls through
            // to the fallback.
            IInterface ad = service.queryLocalInterface(DESCRIPTOR);
            if (ad instanceof RewardedAdBinder) {
                return ad;
            }
        }
        return new Disconnected();
    }

    /**
     * Inner, not static, so each failure message can name the enclosing creator's ad unit id.
     */
    private final class Disconnected implements RewardedAdBinder {
        private RemoteException notConnected() {
            return new RemoteException("No ad service for " + adUnitId);
        }

        @Override
        public String getAdUnitId() throws RemoteException {
            throw notConnected();
        }

        @Override
        public boolean isLoaded() throws RemoteException {
            throw notConnected();
        }

        @Override
        public void loadAd(AdRequest request, LoadCallbackWrapper callback) throws RemoteException {
            throw notConnected();
        }

        @Override
        public ResponseInfoBinder getResponseInfo() throws RemoteException {
            throw notConnected();
        }

        @Override
        public RewardItemBinder getRewardItem() throws RemoteException {
            throw notConnected();
        }

        @Override
        public Bundle getAdMetadata() throws RemoteException {
            throw notConnected();
        }

        @Override
        public IBinder asBinder() {
            // There is no underlying binder to return.
            return null;
        }
    }
}
