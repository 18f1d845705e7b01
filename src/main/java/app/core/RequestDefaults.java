package app.core;

final class RequestDefaults {
    /** Default minimum fetch interval in seconds (12 hours). */
    static final long DEFAULT_INTERVAL = 43200L;

    private RequestDefaults() {
    }
}
