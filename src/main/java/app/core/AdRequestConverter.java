/*
 * Builds a fresh AdRequest so the source request is left untouched.
 */
package app.core;

import android.content.Context;

final class AdRequestConverter {
    private AdRequestConverter() {
    }

    /** Copies the request's extras and adds the calling package. */
    static AdRequest convert(Context context, InternalAdRequest request) {
        AdRequest converted = new AdRequest();
        converted.extras.putAll(request.extras);
        // This is put after putAll, so it replaces any copied app_package entry; contentUrlOptOut
        // is not copied and stays 0.
        converted.extras.putString("app_package", context.getPackageName());
        return converted;
    }
}
