// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd (Google Mobile
// Ads SDK), no network: it shows as the rewarded ad does, reporting shown, the reward, then dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * In this stub it is a RewardedAd, while the SDK's RewardedInterstitialAd is a separate class that
 * does not extend RewardedAd.
 */
public class RewardedInterstitialAd extends RewardedAd {
    RewardedInterstitialAd() {
    }

    /**
     * The loaded ad reaches the callback on the main thread, after load has returned.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new RewardedInterstitialAd());
            }
        });
    }
}
