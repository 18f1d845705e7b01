/*
 * Turns a RemoteRequest into a future: the request is sent to the held service with a callback
 * wrapper that completes the returned SettableResultFuture.
 */
package app.core;

import android.os.RemoteException;

final class RemoteCallAdapter implements RemoteFunction {
    private final StringMapParcel service;
    RemoteCallAdapter(StringMapParcel service) { this.service = service; }

    @Override
    public final ResultFuture call(Object arg) throws RemoteException {
        RemoteRequest request = (RemoteRequest) arg;
        SettableResultFuture out = new SettableResultFuture<>();
        request.send(service, new ResultCallbackWrapper(out));
        return out;
    }
}
