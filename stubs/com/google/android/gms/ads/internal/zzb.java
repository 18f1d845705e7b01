// Stand-in: the ads SDK's internal base of its remote-service clients, which
// play-services-ads-lite 19.0.1 does not hold. It is Play services' BaseGmsClient with its hooks
// under the obfuscated names the pieces override.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class zzb extends BaseGmsClient<IInterface> {
    protected zzb(Context context, Looper looper, int serviceId, BaseConnectionCallbacks connected, BaseOnConnectionFailedListener failed) {
        super(context, looper, serviceId, connected, failed, null);
    }

    /** The service interface over a bound binder. */
    public abstract IInterface dfDiO(IBinder binder);

    /** The action that starts the service. */
    public abstract String dfDiO();

    /** The service's interface descriptor. */
    public abstract String nWI();

    @Override
    protected final IInterface createServiceInterface(IBinder binder) {
        return dfDiO(binder);
    }

    @Override
    protected final String getStartServiceAction() {
        return dfDiO();
    }

    @Override
    protected final String getServiceDescriptor() {
        return nWI();
    }
}
