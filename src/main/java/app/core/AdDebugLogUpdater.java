/*
 * Turns on ad debug logging where the context supports it and the setting is not yet up to date.
 * The update runs as a future, and only its failure is logged.
 */
package app.core;

import android.content.Context;

public final class AdDebugLogUpdater {
    public static void updateDebugLogging(Context context) {
        // Nothing happens when the context is unsupported, so the up-to-date check and the client
        // are never reached.
        if (!ResponseCallback.isSupported(context)) {
            return;
        }
        // The update runs only when the stored enablement is stale, so repeated calls cost nothing
        // once it is current.
        if (!ResponseCallback.isUpToDate()) {
            ListenableFuture future = new AdDebugLogClient(context).updateEnablement();
            Logger.debug("Updating ad debug logging enablement.");
            // The future is not awaited, and only its failure is reported, under this tag.
            FutureLogger.logFailure(future, "AdDebugLogUpdater.updateEnablement");
        }
    }
}
