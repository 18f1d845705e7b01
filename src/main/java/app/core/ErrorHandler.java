/*
 * Contract for receiving the Throwable that an operation failed with.
 */
package app.core;

public interface ErrorHandler {
    void handle(Throwable failure);
}
