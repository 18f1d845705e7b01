package app.core;

import java.util.Collections;

public final class SingletonSetProvider implements Factory {
    private final ListenerModule factory;

    private final ValueProvider<DefaultListener> provider;

    public SingletonSetProvider(ListenerModule factory, ValueProvider<DefaultListener> provider) {
        this.factory = factory;
        this.provider = provider;
    }

    /**
     * Returns a new immutable one-element set wrapping the listener with SharedExecutors.EXECUTOR. Adding to
     * it throws UnsupportedOperationException.
     */
    @Override
    public final Object get() {
       DefaultListener listener = this.provider.get();
        return Preconditions2.checkNotNull(Collections.singleton(new Provider<>(listener, SharedExecutors.EXECUTOR)), "Cannot return null from a non-@Nullable @Provides method");

    }
}
