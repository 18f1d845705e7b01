/*
 * Supplies a ContextHolder built from the provided context and key, passed through a null check
 * that carries the standard @Provides message.
 */
package app.core;

import android.content.Context;

import java.util.HashSet;

public final class ContextFactory implements Factory {
    private final ValueProvider<Context> contextProvider;

    private final ValueProvider<Key> keyProvider;

    public ContextFactory(ValueProvider<Context> contextProvider, ValueProvider<Key> keyProvider) {
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Key key = keyProvider.get();
        // Each call passes a fresh empty HashSet, so holders from separate calls do not share it.
        return Preconditions.checkNotNull(new ContextHolder(context, new HashSet<>(), key), "Cannot return null from a non-@Nullable @Provides method");
    }
}
