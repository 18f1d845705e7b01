package app.core;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class Preconditions {
    /**
     * Returns obj so the check can be used inline; null throws.
     */
    @NonNullDecl
    public static <T> T requireNonNull(@NonNullDecl T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * Returns reference so the check can be used inline; null throws with the message.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
