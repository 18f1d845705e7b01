/*
 * Binder interface an ad calls to signal a change, or a failed load with its error code.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/** An ad's remote listener. */
public interface AdCallback extends IInterface {
    void notifyChanged() throws RemoteException;

    void notifyFailedToLoad(int errorCode) throws RemoteException;
}
