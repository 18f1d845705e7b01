/*
 * Bundles a context, app and storage configuration, HTTP client, executor and storage into one
 * holder with final fields. It does no work itself, so all behavior lives in the collaborators.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class EngineImpl {
    final Context context;
    final AppConfig config;
    final HttpClient client;
    final Executor executor;
    final StorageConfig storageConfig;
    final Storage storage;

    public EngineImpl(Context context, AppConfig config, HttpClient client, Executor executor, StorageConfig storageConfig, Storage storage) {
        this.context = context;
        this.config = config;
        this.client = client;
        this.executor = executor;
        this.storageConfig = storageConfig;
        this.storage = storage;
    }
}
