/*
 * Binder stub that receives a loaded app-install ad. It handles only transaction code 1 and
 * returns false for any other code. It reads the ad's binder, uses the local interface when the
 * binder belongs to this process and otherwise wraps the binder in a proxy, then calls
 * onAppInstallAdLoaded.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppInstallAdLoadedListenerStub extends BinderStub implements AppInstallAdLoadedListener {
    public AppInstallAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener");
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        NativeAppInstallAdInterface ad;
        // A null binder is passed on as a null ad rather than wrapped.
        if (binder == null) {
            ad = null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
            ad = local instanceof NativeAppInstallAdInterface ? (NativeAppInstallAdInterface) local : new NativeAppInstallAdProxy(binder);
        }
        onAppInstallAdLoaded(ad);
        reply.writeNoException();
        return true;
    }
}
