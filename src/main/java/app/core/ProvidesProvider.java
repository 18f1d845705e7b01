/*
 * Hands out the service held by a module, passing it through Preconditions.checkNotNull with the
 * given message.
 */
package app.core;

public final class ProvidesProvider implements ProvisionFactory {
  private final ServiceModule module;

  public ProvidesProvider(ServiceModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideValue(module);
  }

  /**
   * Static, so the value can be read from a module without creating this provider.
   */
  public static ProvidedService provideValue(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.service,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
