/*
 * Builds a new CompositeService on every get call from a source, store and config fetched from
 * their providers at that moment.
 */
package app.core;

public final class CompositeFactory implements Factory {
    private final ValueProvider<CompositeSource> sourceProvider;
    private final ValueProvider<CompositeStore> storeProvider;
    private final ValueProvider<CompositeConfig> configProvider;

    public CompositeFactory(ValueProvider<CompositeSource> sourceProvider, ValueProvider<CompositeStore> storeProvider, ValueProvider<CompositeConfig> configProvider) {
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in the order source, store, config on each call; whether they
        // hand back shared instances is up to them.
        CompositeSource source = sourceProvider.get();
        CompositeStore store = storeProvider.get();
        CompositeConfig config = configProvider.get();
        return new CompositeService(source, store, config);
    }
}
