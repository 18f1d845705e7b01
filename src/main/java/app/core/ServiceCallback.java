/*
 * Binder interface with one remote initialize call that may throw RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {

    void initialize(InitRequest initRequest, InitCallback initCallback) throws RemoteException;
}
