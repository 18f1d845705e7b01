/*
 * Factory that reads a string-keyed map of entries from its provider on every get call and wraps
 * it in a new EntryRegistry, so each call yields a fresh registry over whatever map the provider
 * returns then.
 */
package app.core;

import java.util.Map;

public final class MapProducer<AdT> implements ValueFactory {
	private final ProviderSource<Map<String, RegisteredEntry<AdT>>> supplier;

	private MapProducer(ProviderSource<Map<String, RegisteredEntry<AdT>>> provider) {
		this.supplier = provider;
	}

	public static <AdT> MapProducer<AdT> of(ProviderSource<Map<String, RegisteredEntry<AdT>>> provider) {
		return new MapProducer<>(provider);
	}

	@Override
	public final Object get() {
		Map<String, RegisteredEntry<AdT>> map = this.supplier.get();
		return new EntryRegistry<>(map);
	}
}
