/*
 * Holds one volatile data reference, so a write on one thread is seen by readers on others.
 */
package app.core;

public final class PendingRequest {
    volatile Object data;
}
