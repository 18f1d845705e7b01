/*
 * Holds one android.os.Handler in a final package-visible field.
 */
package app.core;

import android.os.Handler;

/**
 * A handler made by a {@link TimeSource}.
 */
final class TimeHandler {
    final Handler handler;

    TimeHandler(Handler handler) {
        this.handler = handler;
    }
}
