/*
 * Equality that tolerates null: two nulls are equal, and null never equals a non-null value.
 */
package app.core;

import java.util.Objects;

final class ObjectUtil {
    private ObjectUtil() {
    }

    static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
