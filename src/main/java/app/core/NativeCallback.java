/*
 * Binder callback that receives either a loaded native ad parcel or an error code string.
 */
package app.core;

import android.os.IInterface;

public interface NativeCallback extends IInterface {
    void onNativeAdLoaded(NativeAdParcel parcel);

    void onError(String code);
}
