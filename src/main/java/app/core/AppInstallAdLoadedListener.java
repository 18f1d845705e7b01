/*
 * Binder listener that receives a loaded NativeAppInstallAdInterface.
 */
package app.core;

import android.os.IInterface;

public interface AppInstallAdLoadedListener extends IInterface {
    void onAppInstallAdLoaded(NativeAppInstallAdInterface ad);
}
