/*
 * One shared reader over a JSON object that load swaps wholesale; the field is volatile, so each
 * get sees either the old or the new object, never a mix.
 */
package app.core;

import org.json.JSONObject;

/**
 * Reads settings from the JSON last loaded, falling back to each key's default.
 */
public final class SettingsReader {
    private static final SettingsReader INSTANCE = new SettingsReader();
    private volatile JSONObject values = new JSONObject();

    public static SettingsReader getInstance() {
        return INSTANCE;
    }

    public void load(JSONObject values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(PrefKey<T> key) {
        return (T) key.getFromJson(values);
    }

    public String getString(PrefKey<String> key) {
        return get(key);
    }
}
