/*
 * Wraps a string set, stored as passed rather than copied.
 */
package app.core;

import java.util.Set;

public final class StringSetValue {
    final Set<String> values;

    public StringSetValue(Set<String> values) {
        this.values = values;
    }
}
