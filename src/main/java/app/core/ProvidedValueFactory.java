package app.core;

public final class ProvidedValueFactory implements ProvisionFactory {
  private final ContextModule module;
  private final ProviderSource<Config> provider;

  private ProvidedValueFactory(
      ContextModule module, ProviderSource<Config> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    Config config = provider.get();
    // A new binding is built on every call, pairing the current config with the shared executor
    // instance. Nothing is cached.
    return Preconditions.checkNotNull(
        new ExecutorBinding(config, SharedExecutors.INSTANCE),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to construct the factory, because the constructor is private.
   */
  public static ProvidedValueFactory create(
      ContextModule module, ProviderSource<Config> provider) {
    return new ProvidedValueFactory(module, provider);
  }
}
