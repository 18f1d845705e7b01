/*
 * Throws IllegalStateException with the caller's message on any thread other than the main
 * looper's, including threads with no looper.
 */
package app.core;

import android.os.Looper;

final class ThreadChecks {
    private ThreadChecks() {
    }

    static void checkUiThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
