/*
 * Sends a request parcel to a remote service; the result comes back through the callback.
 */
package app.core;

import android.os.RemoteException;

/** A request that is sent to a remote service with its parcel and answers through the callback. */
public interface RemoteRequest {
    void send(StringMapParcel parcel, ResultCallbackWrapper callback) throws RemoteException;
}
