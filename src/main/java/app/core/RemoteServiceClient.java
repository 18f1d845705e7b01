/*
 * Keeps the Service that dispatches remote calls. A Service returns false when the remote side
 * doesn't take a call.
 */
package app.core;

import android.os.RemoteException;

final class RemoteServiceClient {
    final Service service;

    RemoteServiceClient(Service service) {
        this.service = service;
    }

    interface Service {
        /** Returns false when the remote side does not take the call. */
        boolean dispatch(RemoteObject call) throws RemoteException;
    }
}
