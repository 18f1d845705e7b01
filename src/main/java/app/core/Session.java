/*
 * Subclasses implement start; the connection field is package-visible and starts null.
 */
package app.core;

public abstract class Session {
    Connection connection;

    public abstract void start();
}
