/*
 * Flag that reads a Long value, accepting a Long directly or a decimal string. For any other value
 * it logs an error with the flag key and yields null.
 */
package app.core;

import android.util.Log;

final class LongPhenotypeFlag extends Flag {
    LongPhenotypeFlag(FlagStore store, String key, Long defaultValue) {
        super(store, key, defaultValue, (byte) 0);
    }

    private final Long toLongValue(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        // For example, "42" becomes 42L, while "4.2" fails parsing, falls through and is logged.
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
            }
        }
        // A null value also reaches here, because instanceof is false for null.
        Log.e("PhenotypeFlag", "Invalid long value for " + super.getKey() + ": " + value);
        return null;
    }

    @Override
    final Object parseValue(Object value) {
        return toLongValue(value);
    }
}
