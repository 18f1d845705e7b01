/*
 * Passes the two rewarded-ad load events, success and failure with an integer error code,
 * unchanged to the wrapped RewardedAdLoadCallback, and keeps no state of its own.
 */
package app.core;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

final class LoadCallbackWrapper {
    private final RewardedAdLoadCallback callback;

    LoadCallbackWrapper(RewardedAdLoadCallback callback) {
        this.callback = callback;
    }

    void onRewardedAdLoaded() {
        callback.onRewardedAdLoaded();
    }

    void onRewardedAdFailedToLoad(int errorCode) {
        callback.onRewardedAdFailedToLoad(errorCode);
    }
}
