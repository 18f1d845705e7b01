/*
 * An interface with no methods; implementers share only this type.
 */
package app.core;

public interface ProvidedService {
}
