/*
 * Task run through MeasurementBridge that asks the bridge's service for a package's max user
 * properties and sends the answer to the callback; on failure the callback receives null instead.
 */
package app.core;

import android.os.RemoteException;

final class MaxUserPropertiesTask extends MeasurementBridge.Task {
	private final MeasurementBridge outer;
	private final String packageName;
	private final BundleReceiver callback;

	MaxUserPropertiesTask(MeasurementBridge outer, String packageName, BundleReceiver callback) {
		// Binds this inner-class instance to the given bridge, which is also kept in a field to
		// reach its service.
		outer.super();
		this.outer = outer;
		this.packageName = packageName;
		this.callback = callback;
	}

	@Override
	final void execute() throws RemoteException {
		outer.service.getMaxUserProperties(packageName, callback);
	}

	@Override
	protected final void onFailure() {
		callback.receive(null);
	}
}
