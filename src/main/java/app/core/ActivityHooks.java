/*
 * Lets a caller observe activity lifecycle events while overriding only the callbacks it needs.
 * Listener gives each callback an empty default, and register attaches the listener for the whole
 * application.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Lifecycle callbacks for the app's activities; a listener overrides only what it needs. */
public final class ActivityHooks {
    public interface Listener extends Application.ActivityLifecycleCallbacks {
        default void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        default void onActivityStarted(Activity activity) {}
        default void onActivityResumed(Activity activity) {}
        default void onActivityPaused(Activity activity) {}
        default void onActivityStopped(Activity activity) {}
        default void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        default void onActivityDestroyed(Activity activity) {}
    }

    /**
     * The listener is added to the Application, so it hears about every activity in the process,
     * not only the one passed in.
     */
    public static void register(Activity activity, Listener listener) {
        activity.getApplication().registerActivityLifecycleCallbacks(listener);
    }
}
