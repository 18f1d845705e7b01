package app.core;

public final class Preconditions2 {
    private Preconditions2() {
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
