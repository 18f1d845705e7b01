package app.core;

/**
 * An interface with no methods; implementers share only this type.
 */
public interface Registration {
}
