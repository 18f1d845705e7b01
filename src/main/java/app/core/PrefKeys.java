/*
 * Holds two setting keys built once when the class loads: a string setting and a boolean setting
 * that defaults to false.
 */
package app.core;

final class PrefKeys {
    /** JSON array of the preferences to copy into the shared-preference signal. */
    static final PrefKey<String> BUNDLE_PREFS = new StringPrefKey("gads:shared_pref_signals", "");
    @SuppressWarnings("unchecked")
    static final PrefKey<Boolean> BOOL_SETTING = new BooleanPrefKey("gads:reflective_call_flag", false);

    private PrefKeys() {
    }
}
