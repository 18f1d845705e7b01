/*
 * Each get() call builds a new CallbackChain around whatever the ChainHost provider returns at
 * that moment.
 */
package app.core;

/**
 * Factory for provided objects.
 */
public final class ProvidedObjectFactory implements SimpleFactory {
  private final ProviderSource<ChainHost> provider;

  public ProvidedObjectFactory(ProviderSource<ChainHost> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    return new CallbackChain(provider.get());
  }
}
