/*
 * Records unknown fields in two parallel lists, with tag and value at the same index. Order of
 * arrival is kept, and a repeated tag is stored again rather than merged.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Fields a message did not know, as (tag, value) pairs in arrival order. */
final class UnknownFieldSet {

    private static final UnknownFieldSet DEFAULT = new UnknownFieldSet();

    private final List<Integer> tags = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    private UnknownFieldSet() {
    }

    /** Shared and empty; callers replace it with {@link #newInstance} before adding fields. */
    static UnknownFieldSet getDefaultInstance() {
        return DEFAULT;
    }

    static UnknownFieldSet newInstance() {
        return new UnknownFieldSet();
    }

    /**
     * Length-delimited values are stored the same way as any other field.
     */
    void addLengthDelimited(int tag, ByteString value) {
        storeField(tag, value);
    }

    /** Value is a Long (varint, fixed64), Integer (fixed32), ByteString or UnknownFieldSet (group). */
    void storeField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) o;
        // Equality depends on order: (1,a),(2,b) and (2,b),(1,a) are unequal, while two sets
        // holding the same fields in the same order are equal.
        return tags.equals(other.tags) && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both list hashes depend on the same elements in the same
        // order.
        return 31 * tags.hashCode() + values.hashCode();
    }
}
