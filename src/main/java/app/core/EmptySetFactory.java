package app.core;

import java.util.Collections;
import java.util.Set;

/**
 * Factory that always provides an empty set.
 */
public final class EmptySetFactory implements SimpleFactory {

  private final ComponentModule provider;

  private EmptySetFactory(final ComponentModule provider) {
    this.provider = provider;
  }

  /**
   * Creates a factory for the given {@link ComponentModule}.
   *
   * @param provider the module the factory belongs to
   */
  public static EmptySetFactory of(final ComponentModule provider) {
    return new EmptySetFactory(provider);
  }

  @Override
  public final Object get() {
    // Every call returns the shared immutable empty set, so the null check never fails.
    return (Set) Preconditions2.checkNotNull(Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
