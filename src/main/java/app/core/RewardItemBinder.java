/*
 * A binder interface for a reward's type and amount.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface RewardItemBinder extends IInterface {
    String getType() throws RemoteException;

    int getAmount() throws RemoteException;
}
