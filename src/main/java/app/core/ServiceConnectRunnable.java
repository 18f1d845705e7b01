/*
 * Under the owner's lock, clears the owner's pending work, then binds the client to the connection
 * and logs it unless the client is already connected.
 */
package app.core;

final class ServiceConnectRunnable implements Runnable {

	private final ConnectionOwner owner;
	private final Connection connection;

	ServiceConnectRunnable(ConnectionOwner owner, Connection connection) {
		this.owner = owner;
		this.connection = connection;
	}

	@Override
	public final void run() {
		synchronized (owner) {
			ConnectionOwner.clearPending(owner);
			if (!owner.client.isConnected()) {
				owner.client.getDebug().log.info("Connected to remote service");
				owner.client.bind(connection);
			}
		}
	}
}
