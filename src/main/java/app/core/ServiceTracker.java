/*
 * register overwrites the single static reference, so only the latest service is remembered, and
 * the reference clears once that service is garbage collected.
 */
package app.core;

import android.app.Service;

import java.lang.ref.WeakReference;

/** Remembers the service started last, without keeping it alive. */
public final class ServiceTracker {
    private static WeakReference<Service> current = new WeakReference<>(null);

    private ServiceTracker() {
    }

    public static void register(Service service) {
        current = new WeakReference<>(service);
    }
}
