package app.core;

public final class RequestConfig {
    public final long intervalMillis;
    public final long timeoutMillis;
    public final boolean enabled;

    private RequestConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.timeoutMillis = builder.timeoutMillis;
        this.intervalMillis = builder.intervalMillis;
    }

    public RequestConfig(Builder builder, byte unused) {
        this(builder);
    }

    public static final class Builder {
        long timeoutMillis = 60;
        public long intervalMillis = RequestDefaults.DEFAULT_INTERVAL;
        boolean enabled = false;
    }
}
