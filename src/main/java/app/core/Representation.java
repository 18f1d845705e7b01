package app.core;

/** A selected track, as ArrayWrapper holds them. */
public interface Representation {
}
