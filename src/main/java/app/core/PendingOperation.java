/*
 * Base operation with a volatile cancelled flag, which other threads see, and a dispatcher
 * reference.
 */
package app.core;

public abstract class PendingOperation implements Operation {
    volatile boolean cancelled;
    OperationDispatcher dispatcher;
}
