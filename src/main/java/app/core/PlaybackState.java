package app.core;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The ads of the main screen: a banner, an interstitial shown between sounds at most every timer
 * seconds and AdSettings.maxAdCount times, and the rewarded video of the purchase dialog.
 */
public final class PlaybackState {
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-0000000000000000/0000000001";
    private static final String REWARDED_UNIT = "ca-app-pub-0000000000000000/0000000002";

    /** Interstitials shown in this session. */
    public static int stateCounter;

    private final HostContext host;
    public InterstitialAd interstitial;
    public RewardedAd rewardedAd;
    public BannerAdController adHolder;

    /** Milliseconds from a sound's stop to the interstitial. */
    public int showDelay = 500;
    /** Seconds between interstitials, and the longer gap once maxAdCountAccommodated were shown. */
    public int timer = 60;
    public int timerAccommodated = 120;
    public int maxAdCountAccommodated = 2;

    /** Start (elapsed ms) and length (ms) of the running gap, and the copies a prompt keeps. */
    public long currentState;
    public long nextState;
    public long lastState;
    public long pendingState;

    public PlaybackState(HostContext host) {
        this.host = host;
        refresh();
        loadAd();
    }

    /** Starts a new gap before the next interstitial. */
    public void refresh() {
        lastState = currentState = SystemClock.elapsedRealtime();
        pendingState = nextState = (stateCounter >= maxAdCountAccommodated ? timerAccommodated : timer) * 1000L;
    }

    public void loadAd() {
        AdRequest request = new AdRequest.Builder().build();
        if (interstitial == null) {
            interstitial = new InterstitialAd(host.activity);
            interstitial.setAdUnitId(INTERSTITIAL_UNIT);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitial.loadAd(new AdRequest.Builder().build());
                }
            });
        }
        if (!interstitial.isLoaded() && !interstitial.isLoading()) interstitial.loadAd(request);
        rewardedAd = new RewardedAd(host.activity, REWARDED_UNIT);
        rewardedAd.loadAd(request, new RewardedAdLoadCallback());
    }

    /** Shows the interstitial when it is loaded, the gap has passed and the limit is not reached. */
    public void show() {
        if (interstitial == null || PremiumManager.adsRemoved) return;
        if (stateCounter >= AdSettings.maxAdCount || SystemClock.elapsedRealtime() - currentState < nextState) return;
        if (!interstitial.isLoaded()) {
            loadAd();
            return;
        }
        interstitial.show();
        stateCounter++;
        refresh();
    }

    public void onSoundStopped() {
        if (host.rootView != null) host.rootView.postDelayed(this::show, showDelay);
    }

    public void enableAds() {
        loadAd();
        if (adHolder == null) adHolder = new BannerAdController(host, new Bundle(), 0);
        adHolder.show();
    }

    public void disableAds() {
        destroy();
        interstitial = null;
        rewardedAd = null;
    }

    public void destroy() {
        if (adHolder != null) adHolder.destroy();
        adHolder = null;
    }
}
