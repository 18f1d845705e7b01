/*
 * Supplies the module's appEventListeners field on each get() call, failing through
 * Preconditions.checkNotNull with the given message when that field is null. Instances come only
 * from the static create factory.
 */
package app.core;

public final class AppEventListenerSetProvider implements ValueSupplier {
    private final ComponentModule module;

    private AppEventListenerSetProvider(ComponentModule componentModule) {
        this.module = componentModule;
    }

    public static AppEventListenerSetProvider create(ComponentModule componentModule) {
        return new AppEventListenerSetProvider(componentModule);
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(this.module.appEventListeners,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
