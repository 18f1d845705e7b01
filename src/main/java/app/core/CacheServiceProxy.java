/*
 * Client-side proxy sending CacheService calls through an IBinder under a fixed interface
 * descriptor.
 */
package app.core;

import android.os.IBinder;

final class CacheServiceProxy extends BinderProxy implements CacheService {
    CacheServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.cache.ICacheService");
    }
}
