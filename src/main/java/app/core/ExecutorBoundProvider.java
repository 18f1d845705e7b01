/*
 * Builds a new ExecutorBinding on each get() call from the dependency and executor that the two
 * providers return at that moment. Instances come only from the static create method, since the
 * constructor is private.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider implements ProvisionFactory {
  private final ProviderSource<Dependency> dependencyProvider;

  private final ProviderSource<Executor> executorProvider;

  private ExecutorBoundProvider(
      ProviderSource<Dependency> dependencyProvider, ProviderSource<Executor> executorProvider) {
    this.dependencyProvider = dependencyProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried again on every call, so nothing is cached between calls.
    Dependency dependency = dependencyProvider.get();
    Executor executor = executorProvider.get();
    return Preconditions.checkNotNull(
        new ExecutorBinding(dependency, executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExecutorBoundProvider create(
      ProviderSource<Dependency> dependencyProvider, ProviderSource<Executor> executorProvider) {
    return new ExecutorBoundProvider(dependencyProvider, executorProvider);
  }
}
