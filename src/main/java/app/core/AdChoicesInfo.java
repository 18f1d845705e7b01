/*
 * Marker interface with no methods; implementers add nothing through it.
 */
package app.core;

public interface AdChoicesInfo {
}
