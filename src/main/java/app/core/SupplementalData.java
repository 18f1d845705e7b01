package app.core;

/**
 * Supplemental data of a media buffer.
 */
public final class SupplementalData {}
