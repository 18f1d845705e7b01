// Stand-in for Firebase Remote Config's settings defaults (the SDK is not served here).
package app.core;

public final class RequestDefaults {
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_INTERVAL = 43200;
}
