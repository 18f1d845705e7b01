/*
 * Builds a BoundDependency from a Dependency and a Context, each fetched from its own provider.
 */
package app.core;

import android.content.Context;

public final class FactoryProvider implements InstanceFactory {
  private final Provider<Dependency> dependencyProvider;
  private final Provider<Context> contextProvider;

  public FactoryProvider(Provider<Dependency> dependencyProvider, Provider<Context> contextProvider) {
    this.dependencyProvider = dependencyProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Asks both providers on every call and returns a new BoundDependency each time, so no instance
   * is cached here.
   */
  @Override
  public final Object get() {
    Dependency dependency = this.dependencyProvider.get();
    Context context = this.contextProvider.get();
    return new BoundDependency(dependency, context);
  }
}
