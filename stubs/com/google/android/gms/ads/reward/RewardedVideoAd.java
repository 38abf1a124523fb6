// Stand-in for Mobile Ads' rewarded video ad: it loads nothing from a network and reports loaded at once; show()
// opens and starts it. It grants a reward only through grantRewardForTest, the one member a test calls itself.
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
     * This ignores its arguments and calls onRewardedVideoAdLoaded at once on the calling thread;
     * the SDK loads over the network and reports later.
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
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
    }

    // Not in the real API: a test's own call that the shown video has earned its reward.
    public void grantRewardForTest() {
        listener.onRewarded(new RewardItem() {
        });
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }
}
