package app.core;

/**
 * An interface with no methods; its type parameter AdT is unused here.
 */
public interface RegisteredEntry<AdT> {
}
