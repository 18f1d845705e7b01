/*
 * Binder proxy whose only member passes the binder and a fixed interface descriptor up to
 * BinderProxy.
 */
package app.core;

import android.os.IBinder;

final class NativeAppInstallAdProxy extends BinderProxy implements NativeAppInstallAdInterface {
    NativeAppInstallAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }
}
