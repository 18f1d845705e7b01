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
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
            }
        }
        String flagName = super.getKey();
        String text = String.valueOf(value);
        Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(flagName).length() + 25 + String.valueOf(text).length()).append("Invalid long value for ").append(flagName).append(": ").append(text).toString());
        return null;
    }

    @Override
    final Object parseValue(Object obj) {
        return toLongValue(obj);
    }
}
