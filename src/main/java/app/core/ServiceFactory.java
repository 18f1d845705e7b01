/*
 * Builds a ServiceComponents from six injected ProviderSource objects. The constructor only stores
 * the sources, and each create() call asks every source for its value and passes the six results
 * into a new ServiceComponents.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Factory {
    /**
     * Each field holds a source rather than a value, so nothing is fetched until create() runs.
     */
    private final ProviderSource<Registry<Key, Registration>> registryProvider;
    private final ProviderSource<Config> configProvider;
    private final ProviderSource<Storage> storageProvider;
    private final ProviderSource<Scheduler> schedulerProvider;
    private final ProviderSource<Context> contextProvider;
    private final ProviderSource<Executor> executorProvider;

    /**
     * The constructor takes the sources in a different order from the fields and checks none for
     * null, so a null source only fails when create() calls it.
     */
    public ServiceFactory(
                          ProviderSource<Config> configProvider,
                          ProviderSource<Context> contextProvider,
                          ProviderSource<Executor> executorProvider,
                          ProviderSource<Storage> storageProvider,
                          ProviderSource<Scheduler> schedulerProvider,
                          ProviderSource<Registry<Key, Registration>> registryProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.registryProvider = registryProvider;
    }

    /**
     * The return type is Object, so callers must cast to reach ServiceComponents. An exception
     * from any source's create() stops the build and leaves the later sources uncalled.
     */
    @Override
    public final Object create() {
        // Each call builds a new ServiceComponents and calls every provider's create() again, in argument
        // order: config, context, executor, storage, scheduler, registry. This order differs from
        // the field order.
        return new ServiceComponents(
                configProvider.create(),
                contextProvider.create(),
                executorProvider.create(),
                storageProvider.create(),
                schedulerProvider.create(),
                registryProvider.create());
    }
}
