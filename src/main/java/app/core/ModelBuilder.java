/*
 * Builds a Model from a name and a JSON descriptor, failing with ModelException.
 */
package app.core;

import org.json.JSONObject;

public interface ModelBuilder {
    Model build(String modelName, JSONObject descriptor) throws ModelException;
}
