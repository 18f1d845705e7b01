/*
 * Keeps extension values in a Fields table: up to sixteen entries sit in an ordered list and the
 * rest in an insertion-ordered map. Iteration, equality and hashing all use a combined snapshot,
 * list first, with lazy values wrapped on the way out. computeFieldSize gives the encoded size of
 * a message-set item.
 */
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A message's extension values by descriptor; message-set values are held serialized. */
final class ExtensionSet<D> implements Iterable<Map.Entry<Object, Object>> {

    final Fields fields = new Fields();

    /** True when no extension value is missing. */
    boolean isInitialized() {
        for (Map.Entry<Object, Object> entry : this) {
            // A null value counts as missing, so an empty set is initialized.
            if (entry.getValue() == null) {
                return false;
            }
        }
        return true;
    }

    void mergeFrom(ExtensionSet<?> other) {
        for (Map.Entry<Object, Object> entry : other.fields.all()) {
            // Goes through put, so a key already present is overwritten and a frozen target throws
            // UnsupportedOperationException.
            fields.put(entry.getKey(), entry.getValue());
        }
    }

    /** Entries holding a {@link LazyField} come as {@link LazyEntry}. */
    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        // Built from a snapshot, so changes made during iteration are not seen, and removing
        // through the iterator leaves the set unchanged.
        List<Map.Entry<Object, Object>> entries = new ArrayList<>();
        for (Map.Entry<Object, Object> entry : fields.all()) {
            entries.add(entry.getValue() instanceof LazyField ? new LazyEntry(entry) : entry);
        }
        return entries.iterator();
    }

    /** Size of the entry written as a message-set item. */
    static int computeFieldSize(Map.Entry<?, Object> entry) {
        Object value = entry.getValue();
        if (value instanceof LazyField) {
            value = ((LazyField) value).getValue();
        }
        // The value must be a ByteString or a LazyField holding one; anything else throws
        // ClassCastException.
        int length = ((ByteString) value).size();
        // For field number 5 and 200 bytes the size is 4 + 1 + 2 + 200 = 207, because 200 needs
        // two varint bytes.
        int number = ((FieldDescriptor) entry.getKey()).getNumber();
        // Start and end group tags, the type id and message tags, then both varints and the bytes.
        return 4 + varintSize(number) + varintSize(length) + length;
    }

    private static int varintSize(int value) {
        int size = 1;
        // Counts seven-bit groups: 127 fits in one byte, 128 needs two, and a negative value takes
        // five because the unsigned shift walks all 32 bits.
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the ordered snapshots, so the same entries put in a different order are not
        // equal.
        return o instanceof ExtensionSet && fields.all().equals(((ExtensionSet<?>) o).fields.all());
    }

    @Override
    public int hashCode() {
        return fields.all().hashCode();
    }

    /** The first few entries sit in an array, the rest overflow into a map. */
    static final class Fields {
        private static final int ARRAY_SIZE = 16;

        private final List<Map.Entry<Object, Object>> array = new ArrayList<>();
        private final Map<Object, Object> overflow = new LinkedHashMap<>();
        boolean immutable;

        int getNumFields() {
            return array.size();
        }

        Map.Entry<Object, Object> getFieldAt(int index) {
            return array.get(index);
        }

        Iterable<Map.Entry<Object, Object>> getEntries() {
            return overflow.entrySet();
        }

        List<Map.Entry<Object, Object>> all() {
            List<Map.Entry<Object, Object>> all = new ArrayList<>(array);
            all.addAll(overflow.entrySet());
            return all;
        }

        void put(Object key, Object value) {
            if (immutable) {
                throw new UnsupportedOperationException();
            }
            // A key already in the list is updated in place and keeps its position.
            for (Map.Entry<Object, Object> entry : array) {
                if (entry.getKey().equals(key)) {
                    entry.setValue(value);
                    return;
                }
            }
            // New keys fill the list until it holds sixteen. After that, or when the key already
            // sits in overflow, they go to the map.
            if (array.size() < ARRAY_SIZE && !overflow.containsKey(key)) {
                array.add(new AbstractMap.SimpleEntry<>(key, value));
            } else {
                overflow.put(key, value);
            }
        }
    }
}
