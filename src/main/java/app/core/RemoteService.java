/*
 * Remote interface for loading with a signal callback, resolving and exchanging sessions, and
 * disposing a remote session.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

	void loadWithCallback(Session sessionId, LoadOptions loadOptions, SignalCallback signalCallback);

	Session resolve(Session sessionId) throws RemoteException;

	Session exchange(Session sessionId, Session feedback) throws RemoteException;
	
	void dispose(Session remote);

}
