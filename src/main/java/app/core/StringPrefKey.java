/*
 * Typed preference key for strings that reads from SharedPreferences, a Bundle or a JSONObject,
 * returning the default when the key is absent, and writes to an editor.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

final class StringPrefKey extends PrefKey<String> {
    StringPrefKey(String key, String defaultValue) {
        super(2, key, defaultValue, (byte) 0);
    }

    @Override
    public Object getFromPreferences(SharedPreferences preferences) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public Object getFromBundle(Bundle bundle) {
        // Bundle entries carry a fixed prefix before the key name.
        return bundle.getString("com.google.android.gms.ads.flag." + key, defaultValue);
    }

    @Override
    public Object getFromJson(JSONObject json) {
        // optString coerces non-string JSON values to their string form.
        return json.optString(key, defaultValue);
    }

    @Override
    public void putToEditor(SharedPreferences.Editor editor, Object value) {
        editor.putString(key, (String) value);
    }
}
