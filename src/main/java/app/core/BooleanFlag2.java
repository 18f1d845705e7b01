package app.core;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Preference key for a Boolean value; type code 1 and the zero byte are passed to PrefKey.
 */
final class BooleanFlag2 extends PrefKey {
   BooleanFlag2(String key, Boolean defaultValue) {
      super(1, key, defaultValue, (byte) 0);
   }

   @Override
   public final Object getFromPreferences(SharedPreferences preferences) {
      return preferences.getBoolean(this.key, (Boolean)this.defaultValue);
   }

   @Override
   public final Object getFromBundle(Bundle bundle) {
      // Bundle entries are looked up under the key with the "com.google.android.gms.ads.flag."
      // prefix, not under the plain key.
      String key = this.key;
      StringBuilder flagName = new StringBuilder(String.valueOf(key).length() + 35);
      flagName.append("com.google.android.gms.ads.flag.");
      flagName.append(key);
      if (bundle.containsKey(flagName.toString())) {
         String currentKey = this.key;
         StringBuilder currentFlagName = new StringBuilder(String.valueOf(currentKey).length() + 35);
         currentFlagName.append("com.google.android.gms.ads.flag.");
         currentFlagName.append(currentKey);
         return bundle.getBoolean(currentFlagName.toString());
      } else {
         // A missing bundle entry yields the default value, not false.
         return (Boolean)this.defaultValue;
      }
   }

   @Override
   public final Object getFromJson(JSONObject json) {
      return json.optBoolean(this.key, (Boolean)this.defaultValue);
   }

   @Override
   public final void putToEditor(SharedPreferences.Editor editor, Object value) {
      editor.putBoolean(this.key, (Boolean)value);
   }
}
