/*
 * Maps an offset back to a Field on every call and then goes through Field.get and set, so each
 * access costs a scan of the class hierarchy.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Same offsets as {@link UnsafeAccessor}, but reads and writes the field by reflection. */
final class SafeAccessor extends UnsafeAccessor {

    SafeAccessor(byte b) {
        super(b);
    }

    @Override
    Object read(Object target, long offset) {
        try {
            return fieldAt(target, offset).get(target);
        } catch (IllegalAccessException e) {
            // An access failure is rethrown unchecked so callers need not handle it; write below
            // does the same.
            throw new IllegalStateException(e);
        }
    }

    @Override
    void write(Object target, long offset, Object value) {
        try {
            fieldAt(target, offset).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks from the runtime class up through superclasses and returns the first instance field
     * whose offset matches, made accessible; static fields are skipped because objectFieldOffset
     * applies only to instance fields.
     */
    private static Field fieldAt(Object target, long offset) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && UNSAFE.objectFieldOffset(field) == offset) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("No field at offset " + offset);
    }
}
