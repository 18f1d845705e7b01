/*
 * Holds a key prefix together with a map of string values, in public mutable fields.
 */
package app.core;

public final class ConfigSnapshot {
    public String prefix;
    public java.util.Map<String, String> values;

    ConfigSnapshot(String prefix, java.util.Map<String, String> values) {
        this.prefix = prefix;
        this.values = values;
    }
}
