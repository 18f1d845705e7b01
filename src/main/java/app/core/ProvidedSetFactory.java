package app.core;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ProvidedSetFactory implements Factory {
    private final SetModule module;
    private final ProviderSource<SetElement> setProvider;
    private final ProviderSource<Executor> executorProvider;

    private ProvidedSetFactory(final SetModule setProvider, final ProviderSource<SetElement> iRestRequest,
                               final ProviderSource<Executor> requestContext) {
        this.module = setProvider;
        this.setProvider = iRestRequest;
        this.executorProvider = requestContext;
    }


    public static ProvidedSetFactory create(final SetModule setProvider, final ProviderSource<SetElement> iRestRequest,
                                            final ProviderSource<Executor> executorFactory) {
        return new ProvidedSetFactory(setProvider, iRestRequest, executorFactory);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call and nothing is cached. A null set from
        // provideSet is rejected by checkNotNull with this message.
        return (Set)Preconditions2.checkNotNull(SetModule.provideSet(setProvider.get(), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
