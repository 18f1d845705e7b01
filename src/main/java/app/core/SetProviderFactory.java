/*
 * Supplies the listener set for injection. Each get builds it through
 * ListenerSetModule.provideListeners, from a client and an Executor pulled from their providers.
 */
package app.core;

import java.util.concurrent.Executor;

public final class SetProviderFactory implements ProviderFactory {
    private final ListenerSetModule module;
    private final ProviderSource<AdClient> clientProvider;
    private final ProviderSource<Executor> executorProvider;

    /**
     * Private, so instances come only from create.
     */
    private SetProviderFactory(ListenerSetModule module, ProviderSource<AdClient> clientProvider, ProviderSource<Executor> executorProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
    }

    public static SetProviderFactory create(ListenerSetModule module, ProviderSource<AdClient> clientProvider, ProviderSource<Executor> executorProvider) {
        return new SetProviderFactory(module, clientProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are read on each call. A null from provideListeners is rejected with the
        // message below instead of being returned.
        return Preconditions.checkNotNull(ListenerSetModule.provideListeners(clientProvider.get(), executorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
