/*
 * Accepts one Operation at a time for dispatch.
 */
package app.core;

public interface OperationDispatcher {
    void dispatch(Operation operation);
}
