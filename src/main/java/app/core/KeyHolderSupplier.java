/*
 * On each get(), wraps a freshly obtained Key from the provider in a new KeyHolder.
 */
package app.core;

public final class KeyHolderSupplier implements InstanceFactory {
    private final ProviderSource<Key> mKeyProvider;

    public KeyHolderSupplier(ProviderSource<Key> providerSource) {
        this.mKeyProvider = providerSource;
    }

    @Override
    public final Object get() {
        return new KeyHolder(this.mKeyProvider.get());
    }
}
