/*
 * Reports whether ad debug logging is on, read synchronously from private preferences. The
 * returned future is already complete when it is handed back.
 */
package app.core;

import android.content.Context;

final class AdDebugLogClient {
    static final String PREFS = "admob";
    static final String KEY = "debug_logging_enabled";
    private final Context context;

    AdDebugLogClient(Context context) {
        this.context = context;
    }

    /** Reads the stored enablement and marks it current; the future holds it. */
    ListenableFuture<Boolean> updateEnablement() {
        // An absent key reads as false, so a fresh install reports logging off.
        boolean enabled = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
        ResponseCallback.setUpToDate();
        return Futures.immediateFuture(enabled);
    }
}
