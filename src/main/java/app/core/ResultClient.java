/*
 * Starts a fetch and hands back a pending ClientResult.
 */
package app.core;

public interface ResultClient {
    PendingResult<ClientResult> fetch();
}
