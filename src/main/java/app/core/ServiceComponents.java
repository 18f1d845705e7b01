/*
 * Bundles the config, context, executor, storage, scheduler and key-to-registration registry in
 * final package-private fields, set once by the constructor and read directly by classes in this
 * package.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceComponents {
    final Config config;
    final Context context;
    final Executor executor;
    final Storage storage;
    final Scheduler scheduler;
    final Registry<Key, Registration> registry;

    public ServiceComponents(Config config, Context context, Executor executor, Storage storage, Scheduler scheduler, Registry<Key, Registration> registry) {
        this.config = config;
        this.context = context;
        this.executor = executor;
        this.storage = storage;
        this.scheduler = scheduler;
        this.registry = registry;
    }
}
