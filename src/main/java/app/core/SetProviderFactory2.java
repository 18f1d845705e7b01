package app.core;

import java.util.Set;

public final class SetProviderFactory2 implements ObjectFactory {
  private final ComponentModule module;

  private SetProviderFactory2(ComponentModule componentModule) {
    this.module = componentModule;
  }

  public static SetProviderFactory2 create(ComponentModule componentModule) {
    return new SetProviderFactory2(componentModule);
  }

  @Override
  public final Object get() {
    // Returns module.providers through an unchecked Set cast, read on each get() call rather than
    // at construction.
    return (Set<ValueProvider<Element>>) Preconditions2.checkNotNull(module.providers, "Cannot return null from a non-@Nullable @Provides method");
  }
}
