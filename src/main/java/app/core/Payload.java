package app.core;

/** Marker for payload types. */
public interface Payload {
}
