/*
 * Session callbacks that ignore every event and never find a session, for places that need
 * callbacks but should not react.
 */
package app.core;

public final class EmptySessionCallbacks extends SessionCallbacksBase {

	@Override
	public void onStart() {
	}

	@Override
	public synchronized void onSessionClosed(Session session) {
	}

	@Override
	public void onRequest(SessionRequest request) {
	}

	@Override
	public void onSessionStateChanged(Session session, int keepAliveSec) {
	}

	@Override
	public void onSessionKeyed(String key, Session session) {
	}

	@Override
	public void onSessionReady(Session session) {
	}

	@Override
	public void onSessionAdded(Session session) {
	}

	@Override
	public void onSessionRemoved(Session session) {
	}

	@Override
	public Session findSession(String key) {
		return null;
	}

}
