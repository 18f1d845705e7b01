/*
 * Wraps a remote rewarded-ad binder made by RewardedAdCreator and forwards each call to it. A
 * RemoteException is logged and turned into a fallback value (an empty string, false, null or an
 * empty Bundle), while a failed load is only logged.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class RewardedAd {
  public final RewardedAdBinder innerAd;

  private final Context appContext;

  public RewardedAd(Context context, String adUnitId) {
    // Keeps the application context, used later to convert load requests, instead of the caller's
    // possibly shorter-lived context.
    this.appContext = context.getApplicationContext();
    // The result of create is cast to RewardedAdBinder, so it must implement that type.
    innerAd = (RewardedAdBinder) new RewardedAdCreator(AdClientRegistry.getProxy(), context, adUnitId, new AdapterFactory()).create(context, false);
  }

  public final String getAdUnitId() {
    try {
      return innerAd.getAdUnitId();
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
      return "";
    }
  }

  public final boolean isLoaded() {
    try {
      return innerAd.isLoaded();
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
      return false;
    }
  }

  public final void loadAd(final InternalAdRequest request, final RewardedAdLoadCallback loadCallback) {
    try {
      innerAd.loadAd(
          AdRequestConverter.convert(appContext, request),
          new LoadCallbackWrapper(loadCallback));
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
  }

  /** Returns null response metadata if the remote call fails. */
  public final ResponseInfo getResponseInfo() {
    ResponseInfoBinder responseInfo = null;
    try {
      responseInfo = innerAd.getResponseInfo();
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
    // On failure responseInfo stays null and is still passed to ResponseInfo.zza.
    return ResponseInfo.zza(responseInfo);
  }

  public final RewardItem getRewardItem() {
    try {
      final RewardItemBinder rewardItem = innerAd.getRewardItem();
      // A null remote item stays null instead of being wrapped.
      return rewardItem == null ? null : new RewardItemWrapper(rewardItem);
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
    }
    return null;
  }

  public final Bundle getAdMetadata() {
    try {
      return innerAd.getAdMetadata();
    } catch (RemoteException e) {
      AdLog.error("#007 Could not call remote method.", e);
      return new Bundle();
    }
  }
}
