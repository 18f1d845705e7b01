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
}
