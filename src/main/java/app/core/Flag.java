/*
 * Each flag pairs a FlagStore, a key and a default. get reads the stored string through a static
 * application context, parses it with the subclass's parseValue, and falls back to the default.
 * Nothing is cached, so every get runs a fresh provider query. Boolean flags accept strings
 * matching the Gservices true and false patterns, and long flags are built through
 * LongPhenotypeFlag.
 */
package app.core;

import android.content.Context;

/**
 * A Phenotype flag: the value stored for its key in its store's package, or its default when none
 * is stored or the stored value does not parse.
 */
public abstract class Flag<T> {
    private static Context context;

    private final FlagStore store;
    private final String key;
    private final T defaultValue;

    Flag(FlagStore store, String key, T defaultValue, byte unused) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Gives the flags the context whose content resolver they read; until then they read defaults. */
    public static void init(Context context) {
        // Keeps the application context, so the static field does not hold on to an activity.
        Flag.context = context.getApplicationContext();
    }

    public static Flag<Boolean> boolFlag(FlagStore store, String key, boolean defaultValue) {
        return new Flag<Boolean>(store, key, defaultValue, (byte) 0) {
            @Override
            Boolean parseValue(Object value) {
                // A Boolean passes straight through, though get itself only ever hands in strings.
                if (value instanceof Boolean) {
                    return (Boolean) value;
                }
                if (value instanceof String) {
                    if (Gservices.TRUE_PATTERN.matcher((String) value).matches()) {
                        return true;
                    }
                    if (Gservices.FALSE_PATTERN.matcher((String) value).matches()) {
                        return false;
                    }
                }
                // Null makes get return the default, so a string matching neither pattern acts as
                // if unset.
                return null;
            }
        };
    }

    public static Flag<Boolean> create(FlagStore store, String key, boolean defaultValue) {
        // create and createBoolean both build the same boolean flag as boolFlag.
        return boolFlag(store, key, defaultValue);
    }

    public static Flag<Boolean> createBoolean(FlagStore store, String key, boolean defaultValue) {
        return boolFlag(store, key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static Flag<Long> longFlag(FlagStore store, String key, long defaultValue) {
        return new LongPhenotypeFlag(store, key, defaultValue);
    }

    public final String getKey() {
        return key;
    }

    public final T get() {
        // Before init, or when the store has no row for the key, stored is null and the default
        // wins.
        String stored = context == null ? null : store.read(context.getContentResolver(), key);
        T value = stored == null ? null : parseValue(stored);
        return value == null ? defaultValue : value;
    }

    /** Returns the parsed value, or null when it does not parse. */
    abstract T parseValue(Object value);
}
