/*
 * Gives direct field access through sun.misc.Unsafe: read and write move object references at a
 * field offset, and the list helpers build on them. The Unsafe instance is fetched once by
 * reflection when the class loads.
 */
package app.core;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import sun.misc.Unsafe;

/** Reads and writes object fields at Unsafe field offsets. */
class UnsafeAccessor extends MemoryAccessor {

    static final Unsafe UNSAFE = loadUnsafe();

    UnsafeAccessor(byte b) {
        super(b);
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // UNSAFE is left null when the field cannot be read.
            return null;
        }
    }

    Object read(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    void write(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    @SuppressWarnings("unchecked")
    @Override
    <L> List<L> getList(Object target, long fieldOffset) {
        // The cast is unchecked, so the element type is not verified here.
        return (List<L>) read(target, fieldOffset);
    }

    @Override
    void clearField(Object message, long fieldOffset) {
        write(message, fieldOffset, null);
    }

    /** Appends the source's list at {@code offset} to the target's, in a new list. */
    @Override
    <L> void copyList(Object source, Object target, long offset) {
        List<L> from = getList(source, offset);
        List<L> to = getList(target, offset);
        // A fresh list leaves both originals unchanged, and null on either side counts as empty: a
        // target [a] and a source [b, c] give [a, b, c].
        List<L> merged = new ArrayList<>();
        if (to != null) {
            merged.addAll(to);
        }
        if (from != null) {
            merged.addAll(from);
        }
        write(target, offset, merged);
    }
}
