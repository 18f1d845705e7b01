package app.core;

/**
 * Argument checks.
 */
final class ArgumentChecks {
    private ArgumentChecks() {}

    static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
