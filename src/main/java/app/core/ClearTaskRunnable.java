/*
 * When run, drops the client's pending task and then lets the client finish what was pending.
 */
package app.core;

final class ClearTaskRunnable implements Runnable {

	private final ConnectionOwner owner;

	ClearTaskRunnable(ConnectionOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.client.pending = null;
		owner.client.finishPending();
	}
}
