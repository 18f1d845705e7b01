/*
 * Reads one boolean flag from SharedPreferences, a Bundle or JSON, falling back to the stored
 * default, and writes the flag to a preferences editor.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Preference key for a Boolean value; type code 1 and the zero byte are passed to PrefKey.
 */
final class BooleanPrefKey extends PrefKey {
   BooleanPrefKey(String key, Boolean defaultValue) {
      super(1, key, defaultValue, (byte) 0);
   }

   @Override
   public final Object getFromPreferences(SharedPreferences preferences) {
      // The default is unboxed as the fallback, so it must be non-null, both here and in
      // getFromJson.
      return preferences.getBoolean(this.key, (Boolean)this.defaultValue);
   }

   @Override
   public final Object getFromBundle(Bundle bundle) {
      // Bundle entries are looked up under the key with the "com.google.android.gms.ads.flag."
      // prefix, not under the plain key.
      String flagName = "com.google.android.gms.ads.flag." + this.key;
      if (bundle.containsKey(flagName)) {
         return bundle.getBoolean(flagName);
      } else {
         // A missing bundle entry yields the default value, not false.
         return this.defaultValue;
      }
   }

   @Override
   public final Object getFromJson(JSONObject json) {
      return json.optBoolean(this.key, (Boolean)this.defaultValue);
   }

   @Override
   public final void putToEditor(SharedPreferences.Editor editor, Object value) {
      // The value must be a Boolean, or the cast throws ClassCastException; committing the editor
      // is left to the caller.
      editor.putBoolean(this.key, (Boolean)value);
   }
}
