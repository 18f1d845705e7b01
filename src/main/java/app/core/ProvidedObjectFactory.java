package app.core;

/**
 * Factory for provided objects.
 */
public final class ProvidedObjectFactory implements SimpleFactory {
  private final ProviderSource<Host> provider;

  public ProvidedObjectFactory(ProviderSource<Host> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // Each call fetches a host from the provider and wraps it in a new CallbackChain.
    final Host host = provider.get();
    return new CallbackChain(host);
  }
}
