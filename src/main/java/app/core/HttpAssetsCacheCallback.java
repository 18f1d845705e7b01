/*
 * A binder callback interface that receives a cached asset as a file descriptor.
 */
package app.core;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface HttpAssetsCacheCallback extends IInterface {
    void onAssetReady(ParcelFileDescriptor asset);
}
