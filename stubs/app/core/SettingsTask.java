// Stand-in for Firebase Remote Config's settings update (the SDK is not served here).
package app.core;

import java.util.concurrent.Callable;

public final class SettingsTask {
    /** Stores the minimum fetch interval of the given settings. */
    public static Callable<Void> create(RemoteConfig config, RequestConfig settings) {
        return () -> {
            config.fetcher.metadataClient.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.intervalSeconds).commit();
            return null;
        };
    }
}
