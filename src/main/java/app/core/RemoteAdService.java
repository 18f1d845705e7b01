/*
 * Describes a remote ad object as an IInterface. It has getters for the ad's text fields, star
 * rating, images, media content, video control and ad-choices data. It also has calls to load the
 * ad, record an impression, set extras and destroy it.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteAdService extends IInterface {

	/**
	 * Unlike most members, loadAd, setExtras and destroy declare no RemoteException.
	 */
	void loadAd(Bundle bundle);

	Bundle getExtras() throws RemoteException;

	String getHeadline() throws RemoteException;

	List getAssets() throws RemoteException;

	boolean recordImpression(Bundle bundle) throws RemoteException;

	String getBody() throws RemoteException;

	void destroy();

	String getCallToAction() throws RemoteException;

	double getStarRating() throws RemoteException;

	RemoteObject getAdView() throws RemoteException;

	void setExtras(Bundle bundle);

	RemoteObject getImages() throws RemoteException;

	

	VideoControl getVideoController() throws RemoteException;

	String getStore() throws RemoteException;

	AdChoicesInfo getAdChoices() throws RemoteException;

	MediaContentInfo getMediaContent() throws RemoteException;

	String getAdvertiser() throws RemoteException;

	String getPrice() throws RemoteException;

}
