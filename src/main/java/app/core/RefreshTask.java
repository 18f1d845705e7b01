/*
 * Runnable that calls refresh on its owner's delegate when run, for posting the refresh onto a
 * thread or handler.
 */
package app.core;

final class RefreshTask implements Runnable {
	private final RefreshController owner;
	private final boolean force;

	RefreshTask(RefreshController owner, boolean force) {
		this.owner = owner;
		this.force = force;
	}

	@Override
	public final void run() {
		owner.delegate.refresh();
	}
}
