/*
 * Runs a countdown on a main-thread Handler. start builds one self-reposting Runnable that reports
 * the time left and reschedules itself until the end passes, and cancel removes it. start cancels
 * any earlier countdown first, so each instance runs only one at a time.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/** Ticks on the main thread every interval until an elapsed-realtime end, then finishes. */
public final class CountdownTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    public void start(View display, long endElapsedTime, long intervalMillis, TimerCallbacks.Listener listener) {
        cancel();
        tick = new Runnable() {
            @Override
            public void run() {
                // Measured against elapsedRealtime, so the countdown keeps going through deep
                // sleep and ignores wall-clock changes.
                long remaining = endElapsedTime - SystemClock.elapsedRealtime();
                if (remaining <= 0) {
                    // Cleared before onFinish, so a listener that calls start or cancel from
                    // onFinish finds no stale tick.
                    tick = null;
                    listener.onFinish();
                    return;
                }
                listener.onTick(display, remaining);
                // The last delay is clipped to the time left: with 2500 ms left and a 1000 ms
                // interval, ticks report 2500, 1500 and 500, then a 500 ms delay leads to
                // onFinish.
                handler.postDelayed(this, Math.min(intervalMillis, remaining));
            }
        };
        // The first tick runs at once on the calling thread; only later ones come from the main
        // looper.
        tick.run();
    }

    public void cancel() {
        if (tick != null) handler.removeCallbacks(tick);
        tick = null;
    }
}
