/*
 * Listener that, on any enabled-state change, finishes the pending session, refreshes the config
 * source and then schedules its scheduler, in that order. The enabled flag itself is not read.
 */
package app.core;

final class ReadyCallback implements EnabledListener {
	private final PendingSession session;
	private final AdConfigSource request;

	ReadyCallback(PendingSession session, AdConfigSource request) {
		this.session = session;
		this.request = request;
	}

	@Override
	public final void onEnabledChanged(boolean enabled) {
		session.finish();
		request.refresh();
		request.getScheduler().schedule();
	}
}
