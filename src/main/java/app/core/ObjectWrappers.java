/*
 * Casts a wrapper's value to the caller's type without a check, so a wrong type fails where the
 * result is used, not here.
 */
package app.core;

public final class ObjectWrappers {
    private ObjectWrappers() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(ObjectWrapper<?> wrapper) {
        return (T) wrapper.get();
    }
}
