/*
 * Time source backed by SystemClock's elapsed-realtime clock, which counts from boot and includes
 * deep sleep.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The system's clock since boot.
 */
final class SystemTimeSource implements TimeSource {
    @Override
    public TimeHandler createHandler(Looper looper, Handler.Callback callback) {
        // Each call builds a new Handler on the given looper.
        return new TimeHandler(new Handler(looper, callback));
    }

    @Override
    public long millis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long nanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
