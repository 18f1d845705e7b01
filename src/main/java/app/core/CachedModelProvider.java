/*
 * Returns one ModelEntry per model name: the first request builds it through the ModelBuilder and
 * caches it, and later requests get the cached entry. The lookup and insert run under a lock on
 * this provider, so concurrent callers asking for one name share a single entry.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds models on first request and caches them by name.
 */
public final class CachedModelProvider implements ModelFactory<Model, Defaults> {
    private final ModelBuilder factory;
    private final Map<String, ModelEntry<Model, Defaults>> cache = new HashMap<>();

    public CachedModelProvider(final ModelBuilder factory) {
        this.factory = factory;
    }

    @Override
    public final ModelEntry<Model, Defaults> getOrCreate(final String modelName,
                                                               final JSONObject descriptor) throws ModelException {
        synchronized (this) {
            ModelEntry<Model, Defaults> model = cache.get(modelName);

            if (model == null) {
                // Later calls with the same name ignore their descriptor. If build throws, nothing
                // is cached, so the next call tries again.
                model = new ModelEntry<>(factory.build(modelName, descriptor), new Defaults(), modelName);
                cache.put(modelName, model);
            }

            return model;
        }
    }
}
