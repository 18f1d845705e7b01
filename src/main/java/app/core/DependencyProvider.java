/*
 * Exposes SharedExecutors.module through a static provider method, while the instance get method
 * always throws NoSuchMethodError.
 */
package app.core;

public final class DependencyProvider implements ObjectFactory {
  @Override
  public final Object get() {
    throw new NoSuchMethodError();
  }

  public static Dependency provideDependency() {
    return Preconditions.checkNotNull(SharedExecutors.module, "Cannot return null from a non-@Nullable " + "@Provides method");
  }
}
