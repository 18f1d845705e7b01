package app.core;

/**
 * Something that holds resources to give back.
 */
public interface Releasable {}
