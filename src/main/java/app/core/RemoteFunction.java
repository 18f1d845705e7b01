/*
 * A single remote call that takes an argument and returns a ResultFuture.
 */
package app.core;

import android.os.RemoteException;

/** A remote call made on an argument, answered through a future. */
public interface RemoteFunction {
    ResultFuture call(Object arg) throws RemoteException;
}
