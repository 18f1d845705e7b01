/*
 * Marker interface declaring no methods.
 */
package app.core;

public interface Candidate {
}
