/*
 * Sending end of a binder callback. Each method writes the interface token and its argument into a
 * parcel, then transacts, with code 1 for a loaded native ad and code 2 for an error string.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCallbackProxy extends RemoteProxy implements NativeCallback {

  NativeCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
  }

  @Override
  public final void onNativeAdLoaded(NativeAdParcel parcel) {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(data, parcel);
    transact(1, data);
  }

  @Override
  public final void onError(String code) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    parcel.writeString(code);
    transact(2, parcel);
  }
}
