// Stand-in for Google Mobile Ads: a rewarded video that loads at once and, when shown, plays
// through all its callbacks immediately (opened, started, completed, rewarded, closed).
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the unit id and request and reports loaded before returning, where the real ad loads
     * asynchronously.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem());
            listener.onRewardedVideoAdClosed();
        }
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
