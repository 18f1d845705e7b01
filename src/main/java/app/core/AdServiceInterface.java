/*
 * Ad service contract; only getInfo and getSettings declare RemoteException, while the load and
 * destroy calls declare none.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdServiceInterface extends IInterface {
   void destroy();

   AdInfo getInfo() throws RemoteException;

   AdSettings getSettings() throws RemoteException;

   void loadAd(AdRequestData request);

   void loadAdWithListener(AdRequestData request, AdLoadListener listener);
}
