/*
 * Immutable copy of a Builder's enabled flag, timeout and interval. The Builder defaults to a
 * 60-second timeout, the RequestDefaults interval, and disabled.
 */
package app.core;

public final class RequestConfig {
    public final long intervalSeconds;
    public final long timeoutSeconds;
    public final boolean enabled;

    private RequestConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.timeoutSeconds = builder.timeoutSeconds;
        this.intervalSeconds = builder.intervalSeconds;
    }

    /**
     * The byte argument is ignored; this public constructor only delegates to the private one.
     */
    public RequestConfig(Builder builder, byte unused) {
        this(builder);
    }

    public static final class Builder {
        long timeoutSeconds = 60;
        public long intervalSeconds = RequestDefaults.DEFAULT_INTERVAL;
        boolean enabled = false;
    }
}
