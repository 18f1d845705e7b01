/*
 * Returns the application context in place of the given one, and falls back to the given context
 * when the application context is null.
 */
package app.core;

import android.content.Context;

final class ContextHelper {
    private ContextHelper() {
    }

    /** The application context when there is one, so a client does not hold an activity. */
    static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
