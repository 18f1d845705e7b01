/*
 * Subclasses take a response body in onResponse; the static helpers share one volatile flag across
 * all instances, which setUpToDate turns on and nothing here turns off.
 */
package app.core;

import android.content.Context;

/**
 * Receives a response body; also keeps whether the ad debug-logging enablement is current.
 */
public abstract class ResponseCallback {
    private static volatile boolean upToDate;

    public abstract void onResponse(String response);

    static boolean isSupported(Context context) {
        return !context.isRestricted();
    }

    static boolean isUpToDate() {
        return upToDate;
    }

    static void setUpToDate() {
        upToDate = true;
    }
}
