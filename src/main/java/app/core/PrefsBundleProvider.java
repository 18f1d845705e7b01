/*
 * Copies selected SharedPreferences values into a Bundle, driven by a JSON array stored in a
 * setting. get() schedules the work on the task scheduler: it reads the JSON string, parses it and
 * passes it to readPrefsBundle, which looks up each described preference and copies it when its
 * stored type matches. The result is wrapped in a BundleResult, or is null when the string is
 * empty or cannot be parsed.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrefsBundleProvider implements TaskProvider<Task<Bundle>> {
    private final Dependency taskScheduler;
    private final Context context;

    PrefsBundleProvider(Dependency taskScheduler, Context context) {
        this.taskScheduler = taskScheduler;
        this.context = context;
    }

    /**
     * Each entry gives a bundle key "bk", a preference path "sk" and a type code 0, 1 or 2;
     * entries missing either key or carrying any other code are skipped, so an empty array yields
     * an empty Bundle.
     */
    public static Bundle readPrefsBundle(Context context, JSONArray prefsArray) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < prefsArray.length(); i++) {
            JSONObject entry = prefsArray.optJSONObject(i);
            String bundleKey = entry.optString("bk");
            String sharedPreferenceKey = entry.optString("sk");
            SharedPreferences sharedPreferences = null;

            int jsonType = entry.optInt("type", -1);
            int type;
            switch (jsonType) {
                case 0:
                    type = PrefType.TYPE_BOOLEAN;
                    break;
                case 1:
                    type = PrefType.TYPE_STRING;
                    break;
                case 2:
                    type = PrefType.TYPE_NUMBER;
                    break;
                default:
                    // Zero marks an unrecognized code; the check below skips entries carrying it.
                    type = 0;
                    break;
            }

            if (!TextUtils.isEmpty(bundleKey) && !TextUtils.isEmpty(sharedPreferenceKey)
                && type != 0) {
                // A bare key is read from the default preferences and "file/key" from the named
                // private file; for example "audio/volume" reads key "volume" from file "audio". A
                // path with more than two parts yields no value.
                String[] preferenceParts = sharedPreferenceKey.split("/");
                Object value;
                if (preferenceParts.length > 2 || preferenceParts.length == 0) {
                    value = null;
                }
                else {
                    if (preferenceParts.length == 1) {
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        preferenceParts = new String[] {preferenceParts[0]};
                    }
                    else {
                        sharedPreferences = context.getSharedPreferences(preferenceParts[0], Context.MODE_PRIVATE);
                        preferenceParts = new String[] {preferenceParts[1]};
                    }
                    // getAll holds every stored entry, so a key absent from the file gives null
                    // and the entry is skipped.
                    value = sharedPreferences.getAll().get(preferenceParts[0]);
                }

                // Values are copied only when their runtime class fits the requested kind; a
                // mismatch, such as a String under a number entry, is silently left out.
                if (value != null) {
                    // the case table maps the type constant to the kind of value to copy
                    switch (PrefTypeCases.BY_TYPE[type - 1]) {
                        case 3:
                            if (value instanceof Boolean) {
                                bundle.putBoolean(bundleKey, (Boolean) value);
                            }
                            break;
                        case 1:
                            if (value instanceof String) {
                                bundle.putString(bundleKey, (String) value);
                            }
                            break;
                        case 2:
                            // Number entries accept Integer, Long or Float and keep that exact
                            // Bundle type; any other numeric class is not copied.
                            if (value instanceof Integer) {
                                bundle.putInt(bundleKey, (Integer) value);
                            }
                            else if (value instanceof Long) {
                                bundle.putLong(bundleKey, (Long) value);
                            }
                            else if (value instanceof Float) {
                                bundle.putFloat(bundleKey, (Float) value);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return bundle;
    }

    @Override
    public final ListenableFuture<Task<Bundle>> get() {
        return taskScheduler.submit(() -> {
            String jsonString = SettingsReader.getInstance().getString(PrefKeys.BUNDLE_PREFS);
            if (TextUtils.isEmpty(jsonString)) {
                // An empty or null setting yields a null result rather than an empty Bundle.
                return null;
            }
            else {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(jsonString);
                }
                catch (JSONException e) {
                    // A parse failure is logged and then treated like a missing setting.
                    Logger.error("JSON parsing error", e);
                }
                if (jsonArray == null) {
                    return null;
                }
                else {
                    return new BundleResult(readPrefsBundle(context, jsonArray));
                }
            }
        });
    }
}
