/*
 * Returns a cached value, and on a miss fills the cache from the fallback source or, when there is
 * none, from the factory; subclasses supply where the value is stored.
 */
package app.core;

import android.content.Context;

public abstract class CachedLoader<T> implements ValueSource<T> {
  private final ValueSource<T> fallback;

  public CachedLoader(ValueSource<T> fallback) {
    this.fallback = fallback;
  }

  @Override
  public final synchronized T load(Context context, ValueFactory<T> factory) {
    T cachedValue = getCachedValue();
    if (cachedValue == null) {
      cachedValue = fallback != null ? fallback.load(context, factory) : factory.create(context);
      if (cachedValue == null) {
        throw new NullPointerException();
      }
      cacheValue(cachedValue);
    }
    return cachedValue;
  }

  protected abstract T getCachedValue();

  protected abstract void cacheValue(T value);
}
