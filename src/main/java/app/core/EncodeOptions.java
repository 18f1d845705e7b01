package app.core;

/**
 * Options of an encode.
 */
public final class EncodeOptions {}
