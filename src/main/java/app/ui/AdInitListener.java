/*
 * Runs once the Mobile Ads SDK reports initialization and starts each ad kind it was given. The
 * banner is posted to the view's queue so that it runs on the UI thread. Interstitial and
 * rewarded-interstitial slots are created and loaded, and a single rewarded ad is requested. Each
 * null argument skips its kind. The id arrays and slot arrays are stored in AdManager before any
 * load, since the load methods index both by slot number.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class AdInitListener implements OnInitializationCompleteListener {
    public final Activity activity;
    public final View view;
    public final String[] interstitialIds;
    public final String[] rewardedInterstitialIds;
    public final String rewardedAdUnitId;

    public AdInitListener(View adView, Activity context,
                          String[] interstitialIds, String[] rewardedInterstitialIds, String rewardedAdUnitId) {
        this.view = adView;
        this.activity = context;
        this.interstitialIds = interstitialIds;
        this.rewardedInterstitialIds = rewardedInterstitialIds;
        this.rewardedAdUnitId = rewardedAdUnitId;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        if (null != view){
            view.post(new BannerAdRunnable(view, activity));
        }

        if (null != interstitialIds) {
            AdManager.interstitialIds = interstitialIds;
            // One slot per id, each null until its load callback fills it; an empty id array
            // creates no slots and loads nothing.
            AdManager.interstitialAds = new InterstitialAd[interstitialIds.length];
            for (int i = 0; i < AdManager.interstitialAds.length; i++) {
                AdManager.loadInterstitial(activity, i);
            }
        }

        if (null != rewardedInterstitialIds) {
            AdManager.rewardedInterstitialIds = rewardedInterstitialIds;
            AdManager.rewardedInterstitialAds = new RewardedInterstitialAd[rewardedInterstitialIds.length];
            for (int i = 0; i < AdManager.rewardedInterstitialAds.length; i++) {
                AdManager.loadRewardedInterstitial(activity, i);
            }
        }

        if (null != rewardedAdUnitId) {
            AdManager.rewardedAdUnitId = rewardedAdUnitId;
            try {
                // Only the id is stored here, and RewardedAdLoader later puts the loaded ad into
                // AdManager.rewardedAd; an exception from the load call is printed and the ads
                // loaded above are unaffected.
                RewardedAd.load(activity, rewardedAdUnitId, AdManager.adRequest, new RewardedAdLoader());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
