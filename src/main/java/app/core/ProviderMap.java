package app.core;

import java.util.LinkedHashMap;

/**
 * Builder of a map from keys to providers, kept in insertion order.
 */
public class ProviderMap<K, V, V2> {
  final LinkedHashMap<K, ProviderSource<V>> providers;

  ProviderMap(int expectedSize) {
    this.providers = Maps.newLinkedHashMap(expectedSize);
  }

  /**
   * A null key or provider throws at once. A repeated key replaces the provider but keeps its
   * first position.
   */
  ProviderMap<K, V, V2> put(K key, ProviderSource<V> providerSource) {
    providers.put(
        Preconditions.checkNotNull(key, "key"),
        Preconditions.checkNotNull(providerSource, "provider"));
    return this;
  }
}
