package app.core;

/** An element ArrayWrapper compares by equals. */
public interface Representation {
}
