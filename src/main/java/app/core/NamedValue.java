/*
 * Immutable pairing of a string key with a ValueData, with no null checks.
 */
package app.core;

final class NamedValue {
    public final String key;
    public final ValueData value;

    public NamedValue(String key, ValueData value) {
        this.key = key;
        this.value = value;
    }
}
