// Stand-in: the remote callback type of the app's obfuscated QSwejo package (not available),
// with only the member RemoteCallRunnable calls.
package QSwejo;

import android.os.RemoteException;

public interface EQ7gTDfs0c {
    void dfDiO(int code) throws RemoteException;
}
