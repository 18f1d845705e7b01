/*
 * Holds a listener contract for per-tick remaining milliseconds and for completion.
 */
package app.core;

import android.view.View;

public final class TimerCallbacks {
    public interface Listener {
        void onTick(View timerDisplay, long remainingMillis);

        void onFinish();
    }
}
