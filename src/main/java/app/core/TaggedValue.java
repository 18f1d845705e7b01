/*
 * Immutable triple of an event source, an integer code and an untyped payload.
 */
package app.core;

public final class TaggedValue {
    public final EventSource source;
    public final int code;
    public final Object payload;

    public TaggedValue(EventSource source, int code, Object payload) {
        this.source = source;
        this.code = code;
        this.payload = payload;
    }
}
