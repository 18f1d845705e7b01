package app.core;

import java.util.Collections;

public final class SingletonSetProvider implements Factory {
    private final ListenerModule module;

    private final ValueProvider<DefaultListener> provider;

    public SingletonSetProvider(ListenerModule module, ValueProvider<DefaultListener> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Returns a new immutable one-element set wrapping the listener with SharedExecutors.EXECUTOR. Adding to
     * it throws UnsupportedOperationException.
     */
    @Override
    public final Object get() {
       DefaultListener listener = this.provider.get();
        return Preconditions.checkNotNull(Collections.singleton(new Provider<>(listener, SharedExecutors.EXECUTOR)), "Cannot return null from a non-@Nullable @Provides method");

    }
}
