/*
 * Receiving end of a binder callback. Transaction code 1 reads a ParcelFileDescriptor from the
 * incoming parcel and passes it to onAssetReady. Any other code returns false, which reports the
 * transaction as not handled.
 */
package app.core;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

/** Stub implementation for {@code IHttpAssetsCacheCallback}. */
public abstract class HttpAssetsCacheCallbackStub
    extends BinderStub implements HttpAssetsCacheCallback {
  public HttpAssetsCacheCallbackStub() {
    super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
  }

  @Override
  protected final boolean onTransact(int code, Parcel data, Parcel reply) {
    switch (code) {
      case 1:
        onAssetReady(ParcelUtils.<ParcelFileDescriptor>readParcelable(data, ParcelFileDescriptor.CREATOR));
        return true;
      default:
        return false;
    }
  }
}
