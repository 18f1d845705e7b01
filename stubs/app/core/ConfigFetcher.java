// Stand-in for Firebase Remote Config's fetch handler (the SDK is not served here). A fetch reads
// "key=value" lines from the file that the metadata setting "template_source" names; within the
// minimum interval the last fetched values are reused.
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConfigFetcher {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = RequestDefaults.DEFAULT_INTERVAL;

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final MetadataClient metadataClient;
    public final FetchedConfigs fetchedConfigs = new FetchedConfigs();

    ConfigFetcher(Context context) {
        metadataClient = new MetadataClient(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
    }

    public static final class MetadataClient {
        public final SharedPreferences preferences;

        MetadataClient(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    /** The values of the last fetch, empty before the first. */
    public static final class FetchedConfigs {
        private Map<String, String> values = new HashMap<>();
        private long fetchTimeMillis = -1;

        public Task<Map<String, String>> get() {
            return Tasks.forResult(values);
        }
    }

    public static Task<Map<String, String>> fetchIfCacheExpired(ConfigFetcher fetcher, long intervalSeconds, Task<Map<String, String>> cached) {
        FetchedConfigs configs = fetcher.fetchedConfigs;
        long now = System.currentTimeMillis();
        if (configs.fetchTimeMillis >= 0 && now - configs.fetchTimeMillis < intervalSeconds * 1000) return cached;
        String source = fetcher.metadataClient.preferences.getString("template_source", null);
        if (source == null) return Tasks.forException(new IOException("no template source set"));
        Map<String, String> values = new HashMap<>();
        try {
            // This stub reads the values from a local file, unlike Firebase Remote Config, which
            // requests them from its backend over the network, so no network failure, throttling
            // or server response ever reaches callers here.
            for (String line : Files.readAllLines(new File(source).toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (eq > 0) values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        configs.values = values;
        configs.fetchTimeMillis = now;
        fetcher.metadataClient.preferences.edit().putLong("last_fetch_time_in_millis", now).apply();
        return Tasks.forResult(values);
    }
}
