/*
 * Declares no methods; it serves only as a callback type.
 */
package app.core;

public interface InitCallback {
}
