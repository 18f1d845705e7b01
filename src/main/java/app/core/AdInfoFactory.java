/*
 * Builds a new AdInfo on each request from a dependency and a Context. Both are pulled from their
 * providers at call time, not when the factory is created.
 */
package app.core;

import android.content.Context;

public final class AdInfoFactory implements ProviderFactory {
    private final ProviderSource<Dependency> dependencyProvider;
    private final ProviderSource<Context> contextProvider;

    /**
     * Private, so instances come only from create.
     */
    private AdInfoFactory(ProviderSource<Dependency> dependencyProvider, ProviderSource<Context> contextProvider) {
        this.dependencyProvider = dependencyProvider;
        this.contextProvider = contextProvider;
    }

    public static AdInfoFactory create(ProviderSource<Dependency> dependencyProvider, ProviderSource<Context> contextProvider) {
        return new AdInfoFactory(dependencyProvider, contextProvider);
    }

    @Override
    public final Object get() {
        // Both providers are read anew on each get, so two calls may see different instances if
        // the providers hand out new ones.
        Dependency dependency = dependencyProvider.get();
        Context context = contextProvider.get();
        return new AdInfo(dependency, context);
    }
}
