/*
 * Supplies a name from the app info on first use and caches it; when that lookup gives null, the
 * fallback source answers, or null when there is no fallback.
 */
package app.core;

import android.content.Context;

final class LazyNameSource implements StringSource {
    private String cachedName;
    private final Context context;
    private final StringSource fallback;
    private boolean loaded = false;

    public LazyNameSource(Context context, StringSource fallback) {
        this.context = context;
        this.fallback = fallback;
    }

    @Override
    public final String getName() {
        // The name is looked up only once, even when the lookup yields null.
        if (!loaded) {
            cachedName = AppInfo.loadName(context);
            loaded = true;
        }
        if (cachedName != null) {
            return cachedName;
        }
        // The fallback is asked again on every call.
        return fallback != null ? fallback.getName() : null;
    }
}
