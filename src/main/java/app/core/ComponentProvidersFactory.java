/*
 * Factory handing out the module's providers set, with a null set passed to
 * Preconditions.checkNotNull along with its message.
 */
package app.core;

public final class ComponentProvidersFactory implements ObjectFactory {
  private final ComponentModule module;

  private ComponentProvidersFactory(ComponentModule componentModule) {
    this.module = componentModule;
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static ComponentProvidersFactory create(ComponentModule componentModule) {
    return new ComponentProvidersFactory(componentModule);
  }

  @Override
  public final Object get() {
    // Returns module.providers, read on each get() call rather than at construction.
    return Preconditions.checkNotNull(module.providers, "Cannot return null from a non-@Nullable @Provides method");
  }
}
