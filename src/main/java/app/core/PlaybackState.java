/*
 * Runs the main screen's ads through static state shared by every instance. A main-looper timer
 * sets ready once timer seconds have passed, or timerAccommodated seconds once stateCounter
 * reaches maxAdCountAccommodated. onSoundStopped schedules show after showDelay ms. show makes the
 * banner once, then shows the interstitial only if it is loaded, the gap is over and stateCounter
 * is below AdSettings.maxAdCount; each one shown raises stateCounter, resets count and restarts
 * the gap. The constructor turns ads on, starts the first gap and loads both ads. disableAds tears
 * down the banner and timer and drops the ad objects; enableAds loads and shows again.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The ads of the main screen: a banner, an interstitial shown when a sound stops once the gap
 * since the last one has passed (at most AdSettings.maxAdCount times), and the rewarded video of
 * the purchase dialog.
 */
public final class PlaybackState {
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-0000000000000000/0000000001";
    private static final String REWARDED_UNIT = "ca-app-pub-0000000000000000/0000000002";

    /** Interstitials shown in this session. */
    public static int stateCounter;
    /** True while ads are on. */
    public static boolean active;
    /** Sounds played since the last interstitial; past threshold a playing sound gives way to a ready interstitial. */
    public static int count;
    public static int threshold = 3;
    public static InterstitialAd interstitialAd;
    /** True once the gap since the last interstitial has passed. */
    public static boolean ready;

    private final HostContext host;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted on the main-looper handler. refresh and destroy remove it first, so at most one gap
     * end is ever pending.
     */
    private final Runnable gapEnd = () -> ready = true;
    public RewardedAd rewardedAd;
    public BannerAdController adHolder;

    /** Milliseconds from a sound's stop to the interstitial. */
    public int showDelay = 500;
    /** Seconds between interstitials, and the longer gap once maxAdCountAccommodated were shown. */
    public int timer = 60;
    public int timerAccommodated = 120;
    public int maxAdCountAccommodated = 2;

    /** Start (elapsed ms) and length (ms) of the running gap, and the copies a prompt keeps. */
    public long gapStart;
    public long gapLength;
    public long savedGapStart;
    public long savedGapLength;

    public PlaybackState(HostContext host) {
        this.host = host;
        active = true;
        refresh();
        loadAd();
    }

    /** Starts a new gap before the next interstitial. */
    public void refresh() {
        ready = false;
        savedGapStart = gapStart = SystemClock.elapsedRealtime();
        // Example with the defaults: while stateCounter is 0 or 1 the gap is 60 * 1000 = 60000 ms;
        // from 2 on it is 120 * 1000 = 120000 ms. The 1000L makes the product a long.
        savedGapLength = gapLength = (stateCounter >= maxAdCountAccommodated ? timerAccommodated : timer) * 1000L;
        // Removing the old callback first means a second refresh restarts the gap instead of
        // letting the earlier end fire.
        handler.removeCallbacks(gapEnd);
        handler.postDelayed(gapEnd, gapLength);
    }

    public void loadAd() {
        // The interstitial is static, so one instance is made and shared until disableAds sets it
        // to null.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(host.activity);
            interstitialAd.setAdUnitId(INTERSTITIAL_UNIT);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requests a new interstitial after each close, so one can be ready for the
                    // next show.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
        // Skips the request while an ad is already loaded or still loading.
        if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) interstitialAd.loadAd(new AdRequest.Builder().build());
        // Every call makes and loads a new rewarded ad, replacing the previous one.
        rewardedAd = new RewardedAd(host.activity, REWARDED_UNIT);
        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback());
    }

    /** Shows the banner, and the interstitial when it is loaded, the gap has passed and the limit is not reached. */
    public void show() {
        // Also returns early after disableAds, which leaves interstitialAd null.
        if (!active || interstitialAd == null) return;
        // The banner is made only once and kept until destroy clears adHolder.
        if (adHolder == null) {
            adHolder = new BannerAdController(host, new Bundle(), 0);
            adHolder.show();
        }
        // If the interstitial isn't loaded, this call starts a load and ends; a later stop tries
        // again.
        if (!interstitialAd.isLoaded()) {
            loadAd();
            return;
        }
        // These returns leave ready, count and the gap untouched, so a later stop can still show
        // the ad.
        if (!ready || stateCounter >= AdSettings.maxAdCount) return;
        interstitialAd.show();
        stateCounter++;
        count = 0;
        refresh();
    }

    public void onSoundStopped() {
        // Nothing is scheduled when there is no root view.
        if (host.rootView != null) host.rootView.postDelayed(this::show, showDelay);
    }

    public void enableAds() {
        active = true;
        loadAd();
        show();
    }

    public void disableAds() {
        active = false;
        // destroy cancels the pending gap end, so ready keeps whatever value it had.
        destroy();
        interstitialAd = null;
        rewardedAd = null;
    }

    public void destroy() {
        handler.removeCallbacks(gapEnd);
        if (adHolder != null) adHolder.destroy();
        adHolder = null;
    }
}
