/*
 * Base for a named setting with a type code and a default. It can be read from SharedPreferences,
 * a Bundle or a JSONObject and written to an editor; subclasses supply each read and write.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A typed setting read from preferences, a Bundle or JSON, with a default.
 */
public abstract class PrefKey<T> {
    final int type;
    final String key;
    final T defaultValue;

    /**
     * The trailing byte parameter is neither stored nor used.
     */
    PrefKey(int type, String key, T defaultValue, byte unused) {
        this.type = type;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object getFromPreferences(SharedPreferences preferences);

    public abstract Object getFromBundle(Bundle bundle);

    public abstract Object getFromJson(JSONObject json);

    public abstract void putToEditor(SharedPreferences.Editor editor, Object value);
}
