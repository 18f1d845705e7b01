/*
 * The rewarded-ad operations reachable through a binder; every one may throw RemoteException,
 * which callers must catch, and the disconnected fallback in RewardedAdCreator throws it from
 * every method.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RewardedAdBinder extends IInterface {
    String getAdUnitId() throws RemoteException;

    boolean isLoaded() throws RemoteException;

    void loadAd(AdRequest request, LoadCallbackWrapper callback) throws RemoteException;

    ResponseInfoBinder getResponseInfo() throws RemoteException;

    RewardItemBinder getRewardItem() throws RemoteException;

    Bundle getAdMetadata() throws RemoteException;
}
