/*
 * Immutable bundle that AdLoaderDelegate draws on: the environment for the loader, the registry
 * for listeners to notify, and the config for the key and unit id.
 */
package app.core;

import android.content.Context;

final class AdLoaderComponents {
    final AdEnvironment environment;
    final Context context;
    final ListenerRegistry registry;
    final AdConfig config;

    AdLoaderComponents(AdEnvironment environment, Context context, ListenerRegistry registry, AdConfig config) {
        this.environment = environment;
        this.context = context;
        this.registry = registry;
        this.config = config;
    }
}
