/*
 * Its one operation returns a token string.
 */
package app.core;

/** A bound remote service connection. */
public interface Connection {
    String getToken();
}
