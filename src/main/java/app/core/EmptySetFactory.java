package app.core;

import java.util.Collections;

/**
 * Factory that always provides an empty set.
 */
public final class EmptySetFactory implements SimpleFactory {

  private final ComponentModule module;

  private EmptySetFactory(final ComponentModule module) {
    this.module = module;
  }

  /**
   * Creates a factory for the given {@link ComponentModule}.
   *
   * @param module the module the factory belongs to
   */
  public static EmptySetFactory of(final ComponentModule module) {
    return new EmptySetFactory(module);
  }

  @Override
  public final Object get() {
    // Every call returns the shared immutable empty set, so the null check never fails.
    return Preconditions.checkNotNull(Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
