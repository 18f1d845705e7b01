/*
 * Returns the entry for a model name, creating it from the descriptor when needed.
 */
package app.core;

import org.json.JSONObject;

public interface ModelFactory<M, D> {
    ModelEntry<M, D> getOrCreate(String modelName, JSONObject descriptor) throws ModelException;
}
