// Stand-in for Firebase Remote Config (the SDK is not served here). Values come from the app's
// defaults XML; ConfigFetcher reads a template from the local file that the setting
// "template_source" names, and ActivateContinuation makes it active when it differs.
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfig {
    private static RemoteConfig instance;

    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigFetcher fetcher;
    Map<String, String> defaults = new HashMap<>();
    Map<String, String> active = new HashMap<>();

    private RemoteConfig(Context context) {
        this.context = context;
        fetcher = new ConfigFetcher(context);
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig(AppInitializer.context);
        return instance;
    }

    public void setDefaults(Map<String, String> defaults) {
        this.defaults = defaults;
    }

    /** The active value, else the default, else 0. */
    public long getLong(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        try {
            // An active value that does not parse gives 0 here without trying the default, whereas
            // Firebase falls back to the default value.
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
