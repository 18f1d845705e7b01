/*
 * Raises the shared invalidated flag on every provider change; with a null Handler, onChange is
 * delivered on the notifying thread.
 */
package app.core;

import android.database.ContentObserver;

/** Marks the Gservices caches stale when the provider reports a change. */
final class GservicesObserver extends ContentObserver {
    GservicesObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        Gservices.invalidated.set(true);
    }
}
