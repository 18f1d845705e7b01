/*
 * Supplies the listener set that the module builds from the provider's source, fetching that
 * source anew on each get call and passing the result through a null check.
 */
package app.core;

public final class SetFactory implements Factory {
    private final ListenerSetModule module;

    private final ValueProvider<ListenerSource> provider;

    private SetFactory(ListenerSetModule module, ValueProvider<ListenerSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Instances come only from this method, since the constructor is private.
     */
    public static SetFactory create(ListenerSetModule module, ValueProvider<ListenerSource> provider) {
        return new SetFactory(module, provider);
    }

    /**
     * The module builds the set from the provided source.
     */
    @Override
    public final Object get() {
        return Preconditions.checkNotNull(this.module.provideListeners(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
