/*
 * Keeps the owner's session field in step with listener events and locks on the owner for each
 * change. onReset clears the field; onSessionSet stores the new session and then starts it.
 */
package app.core;

final class SessionCallback implements SessionListener {
    private final SessionOwner owner;

    SessionCallback(SessionOwner sessionOwner) {
        this.owner = sessionOwner;
    }

    @Override
    public final void onReset() {
        synchronized (owner) {
            owner.session = null;
        }
    }

    @Override
    public final void onSessionSet(Object sessionObj) {
        Session session = (Session) sessionObj;
        synchronized (owner) {
            owner.session = session;
            owner.session.start();
        }
    }
}
