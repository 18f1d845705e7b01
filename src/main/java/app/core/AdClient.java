/*
 * Empty interface that declares no methods a client must implement.
 */
package app.core;

public interface AdClient {
}
