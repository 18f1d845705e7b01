/*
 * Reads the app's display label from the package manager and turns failures into null.
 */
package app.core;

import android.content.Context;

final class AppInfo {
    private AppInfo() {
    }

    /** The application's label, or null when it cannot be read. */
    static String loadName(Context context) {
        try {
            CharSequence label = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            // A null label also yields null rather than the text "null".
            return label == null ? null : label.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
