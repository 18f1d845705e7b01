/*
 * The Config is fetched from its source only when get() runs, so each returned Provider reflects
 * the source's value at that moment rather than at creation.
 */
package app.core;

/**
 * Each get() builds a fresh Provider from the Config supplied at that moment and SharedExecutors.directExecutor.
 */
public final class ContextProviderFactory implements ObjectFactory {
    private final ContextModule module;
    private final ProviderSource<Config> configProvider;

    private ContextProviderFactory(ContextModule module, ProviderSource<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static ContextProviderFactory create(ContextModule module, ProviderSource<Config> configProvider) {
        return new ContextProviderFactory(module, configProvider);
    }

    @Override
    public final Object get() {
        Config config = configProvider.get();
        // A newly constructed object is never null, so this check always passes.
        return Preconditions.checkNotNull(
            new Provider(config, SharedExecutors.directExecutor),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
