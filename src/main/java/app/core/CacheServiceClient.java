package app.core;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.ads.internal.zzb;

public final class CacheServiceClient extends zzb {
    CacheServiceClient(Context context, Looper looper, ServiceClientCallbacks.ConnectionCallbacks connectedListener, ServiceClientCallbacks.ConnectionFailedListener failedListener) {
        // The context goes through ContextHelper.resolve before it reaches the base class.
        super(ContextHelper.resolve(context), looper, 123, connectedListener, failedListener);
    }

    @Override
    public final IInterface dfDiO(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        if (queryLocalInterface instanceof CacheService) {
            return (CacheService) queryLocalInterface;
        }
        return new CacheServiceProxy(binder);
    }

    @Override
    public final String dfDiO() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    @Override
    public final String nWI() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    public final CacheService getCacheService() throws DeadObjectException {
        return (CacheService) super.getService();
    }
}
