/*
 * Static helpers that write debug, info and error messages to the Android log under one shared
 * tag.
 */
package app.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Ads";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable error) {
        // The throwable is passed to Log.e so its stack trace is logged along with the message.
        Log.e(TAG, message, error);
    }
}
