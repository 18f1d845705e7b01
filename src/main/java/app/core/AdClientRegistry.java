/*
 * Shares one instance through getProxy. The binder sits in a volatile field that any thread reads
 * without locks, and it is null until assigned.
 */
package app.core;

import android.os.IBinder;

/**
 * Holds the ad service's binder once the service connects; no ad service connects here.
 */
final class AdClientRegistry {
    private static final AdClientRegistry PROXY = new AdClientRegistry();
    private volatile IBinder service;

    static AdClientRegistry getProxy() {
        return PROXY;
    }

    IBinder getService() {
        return service;
    }
}
