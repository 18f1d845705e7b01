/*
 * Factory that produces a set on each get() call, pulling a SetElement and an Executor from its
 * two providers and passing both to SetModule.provideSet.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ProvidedSetFactory implements Factory {
    private final SetModule module;
    private final ProviderSource<SetElement> setProvider;
    private final ProviderSource<Executor> executorProvider;

    private ProvidedSetFactory(final SetModule module, final ProviderSource<SetElement> setProvider,
                               final ProviderSource<Executor> executorProvider) {
        this.module = module;
        this.setProvider = setProvider;
        this.executorProvider = executorProvider;
    }


    /**
     * The constructor is private, so this is the only way to build the factory.
     */
    public static ProvidedSetFactory create(final SetModule module, final ProviderSource<SetElement> setProvider,
                                            final ProviderSource<Executor> executorProvider) {
        return new ProvidedSetFactory(module, setProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call. A null from provideSet is rejected through
        // Preconditions.checkNotNull with this message instead of being returned.
        return Preconditions.checkNotNull(SetModule.provideSet(setProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
