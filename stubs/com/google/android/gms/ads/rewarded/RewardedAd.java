// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (Google Mobile Ads SDK), no network:
// every load gives an ad, and showing it reports shown, the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback callback;

    protected RewardedAd() {
    }

    /**
     * The loaded ad reaches the callback on the main thread, after load has returned.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main thread after show has returned. The reward is given between shown and
     * dismissed, whether or not a content callback is set.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        // Repeat calls reward again here, with dismissal following at once, while the SDK shows an
        // ad only once, rewards only a user who earns it, and reports dismissal when the user
        // closes it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = RewardedAd.this.callback;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
