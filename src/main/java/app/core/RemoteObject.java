/*
 * An interface with no methods; RemoteObjects.wrap returns an instance of it.
 */
package app.core;

public interface RemoteObject {
}
