/*
 * Binder-backed interface that registers an ad callback and fetches a video controller, which may
 * throw RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdRemoteService extends IInterface {
    void setCallback(AdCallback listener);

    VideoController getVideoController() throws RemoteException;
}
