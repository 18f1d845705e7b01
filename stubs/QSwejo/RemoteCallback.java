// Stand-in: the remote callback type of the app's QSwejo package (not available),
// with only the member RemoteCallRunnable calls.
package QSwejo;

import android.os.RemoteException;

public interface RemoteCallback {
    void call(int code) throws RemoteException;
}
