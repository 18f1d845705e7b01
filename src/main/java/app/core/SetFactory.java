package app.core;

import java.util.Set;

public final class SetFactory implements Factory {
    private final ListenerSetModule factory;

    private final ValueProvider<ListenerSource> provider;

    private SetFactory(ListenerSetModule factory, ValueProvider<ListenerSource> provider) {
        this.factory = factory;
        this.provider = provider;
    }

    public static SetFactory create(ListenerSetModule factory, ValueProvider<ListenerSource> provider) {
        return new SetFactory(factory, provider);
    }

    /**
     * The module builds the set from the provided source. The cast is unchecked, so the element
     * type is not verified at runtime.
     */
    @Override
    public final Object get() {
        return (Set<Provider<AppListener>>) Preconditions2.checkNotNull(this.factory.provideListeners(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
