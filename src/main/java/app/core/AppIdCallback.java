/*
 * A MeasurementClient task that asks the client's service for the cached app instance id, handing
 * it the receiver, and delivers null to that receiver on failure.
 */
package app.core;

import android.os.RemoteException;

final class AppIdCallback extends MeasurementClient.Task {

    private final
    MeasurementClient outer;

    AppIdCallback(MeasurementClient client, AppIdReceiver receiver) {
        // Binds client as the enclosing instance that the inner Task class needs.
        client.super();
        this.outer = client;
        this.callback = receiver;
    }

    @Override
    final void execute() throws RemoteException {
        this.outer.service.getCachedAppInstanceId(callback);
    }

    @Override
    protected final void onFailure() {
        this.callback.deliver(null);
    }

    private final
    AppIdReceiver callback;

}
