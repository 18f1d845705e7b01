/*
 * Subclasses implement every session event, from opening and readiness through keying, state
 * changes and removal, plus findSession, the lookup of a session by its key; no default behavior
 * is provided.
 */
package app.core;

/** Session lifecycle events. */
public abstract class SessionCallbacksBase {
    public abstract void onStart();

    public abstract void onSessionClosed(Session session);

    public abstract void onRequest(SessionRequest request);

    public abstract void onSessionStateChanged(Session session, int keepAliveSec);

    public abstract void onSessionKeyed(String key, Session session);

    public abstract void onSessionReady(Session session);

    public abstract void onSessionAdded(Session session);

    public abstract void onSessionRemoved(Session session);

    public abstract Session findSession(String key);
}
