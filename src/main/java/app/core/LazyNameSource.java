package app.core;

import android.content.Context;

/**
 * Caches the looked-up name and defers to the fallback source whenever that name is null.
 */
final class LazyNameSource implements StringSource {
    private String cachedName;
    private final Context context;
    private final StringSource fallback;
    private boolean loaded = false;

    public LazyNameSource(Context context, StringSource stringSource) {
        this.context = context;
        fallback = stringSource;
    }

    @Override
    public final String getName() {
        String resolved;
        // The name is looked up only once, even when the lookup yields null.
        if (!loaded) {
            cachedName = AppInfo.loadName(context);
            loaded = true;
        }
        resolved = cachedName;
        if (resolved != null) {
            return resolved;
        }
        // A null lookup is never retried, so each call reaches the fallback; without one, null is
        // returned.
        return fallback != null ? fallback.getName() : null;
    }
}
