/*
 * Wraps a raw map entry: keys and writes pass straight through, while reads unwrap the stored
 * LazyField.
 */
package app.core;

import java.util.Map;

/** An entry whose stored value is a {@link LazyField}; reads give the field's value. */
final class LazyEntry implements Map.Entry<Object, Object> {

    final Map.Entry<Object, Object> rawEntry;

    LazyEntry(Map.Entry<Object, Object> rawEntry) {
        this.rawEntry = rawEntry;
    }

    @Override
    public Object getKey() {
        return rawEntry.getKey();
    }

    @Override
    public Object getValue() {
        // The value is cast on each read, so a value written through setValue that is not a
        // LazyField throws ClassCastException here.
        return ((LazyField) rawEntry.getValue()).getValue();
    }

    @Override
    public Object setValue(Object value) {
        return rawEntry.setValue(value);
    }
}
