/*
 * Something that can be ended through one no-argument call.
 */
package app.core;

public interface PendingSession {
    void finish();
}
