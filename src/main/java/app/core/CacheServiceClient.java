/*
 * Binds to the ad cache service through the Google Play services client base.
 * createServiceInterface turns the binder into a CacheService, and getCacheService hands it out
 * once connected. The action and descriptor strings are what the base class uses to find and check
 * the service.
 */
package app.core;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class CacheServiceClient extends BaseGmsClient<IInterface> {
    CacheServiceClient(Context context, Looper looper, ServiceClientCallbacks.ConnectionCallbacks connectedListener, ServiceClientCallbacks.ConnectionFailedListener failedListener) {
        // The context passes through ContextHelper.resolve before reaching the base class. 123 is
        // passed on unchanged.
        super(ContextHelper.resolve(context), looper, 123, connectedListener, failedListener, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            // A null binder yields null rather than a proxy.
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        // When the service lives in the same process, the binder's local object is returned as is,
        // which avoids the proxy.
        if (local instanceof CacheService) {
            return local;
        }
        // Otherwise calls go through a proxy over the remote binder.
        return new CacheServiceProxy(binder);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    public final CacheService getCacheService() throws DeadObjectException {
        // The cast assumes createServiceInterface produced a CacheService. A dead connection
        // surfaces as DeadObjectException.
        return (CacheService) super.getService();
    }
}
