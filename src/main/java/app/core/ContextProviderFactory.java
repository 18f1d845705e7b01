package app.core;

/**
 * Each get() builds a fresh Provider from the Config supplied at that moment and Prefs.prefs.
 */
public final class ContextProviderFactory implements ObjectFactory {
    private final ContextModule module;
    private final ProviderSource<Config> contextProvider;

    private ContextProviderFactory(ContextModule module, ProviderSource<Config> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ContextProviderFactory create(ContextModule module, ProviderSource<Config> contextProvider) {
        return new ContextProviderFactory(module, contextProvider);
    }

    @Override
    public final Object get() {
        Config config = contextProvider.get();
        return (Provider) Preconditions2.checkNotNull(
            new Provider(config, Prefs.prefs),
            "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
