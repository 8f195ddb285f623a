/*
 * Holds the shared ad state as static fields and loads full-screen ads into numbered slots.
 * interstitialIds[i] and rewardedInterstitialIds[i] name the unit whose loaded ad goes into slot i
 * of the matching array. Load callbacks fill a slot, while load failures and the full-screen
 * callbacks set it back to null, so a non-null slot holds an ad that has not yet been shown.
 * AdInitListener must set the id and slot arrays before the load methods do anything. One
 * AdRequest is reused for every request.
 */
package app.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdManager {
    /**
     * Built once and shared by the banner, interstitial and rewarded loads.
     */
    public static final AdRequest adRequest = new AdRequest.Builder().build();
    public static String rewardedAdUnitId;
    public static String[] interstitialIds;
    public static String[] rewardedInterstitialIds;

    /**
     * Banner ad instance.
     */
    public static AdView bannerView;

    /**
     * Interstitial ad instances.
     */
    public static InterstitialAd[] interstitialAds;

    /**
     * Null until RewardedAdLoader stores a loaded ad; reset to null by a failed load and by
     * RewardedAdCallback once the ad is shown, fails to show or is dismissed.
     */
    public static RewardedAd rewardedAd;

    public static RewardedInterstitialAd[] rewardedInterstitialAds;

    /**
     * Ad interstitial callback counts
     */
    public static int dismissCount;

    /**
     * Ad interstitial callback counts
     */
    public static int showCount;

    /**
     * Set by InterstitialCallback when an interstitial shows and cleared on dismissal; while it is
     * set, the post made on the next show uses delay 0 instead of 400.
     */
    public static boolean interstitialRecentlyShown;

    /**
     * Request a new interstitial ad.
     */
    public static void loadInterstitial(final Activity activity, final int index) {
        // Nothing to load before the ad slots are set up
        if (interstitialAds == null) return;

        try {
            // Index must be within interstitialIds; an out-of-range index throws here and is
            // caught and printed, leaving every slot unchanged. The callback arrives later, so the
            // slot keeps its old value until then.
            InterstitialAd.load(activity, interstitialIds[index], adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd); // ad successfully loaded
                    interstitialAds[index] = interstitialAd;
                    // The callback gets the same index so that it clears this slot when the ad is
                    // shown, fails or is dismissed.
                    interstitialAds[index].setFullScreenContentCallback(
                            new InterstitialCallback(index, activity));
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError); // Handle the error
                    // A failed load leaves the slot empty, and nothing here retries.
                    interstitialAds[index] = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request a new rewarded interstitial ad.
     */
    public static void loadRewardedInterstitial(final Activity activity, final int index) {
        // Nothing to load before the ad slots are set up
        if (rewardedInterstitialAds == null) return;

        try {
            RewardedInterstitialAd.load(activity, rewardedInterstitialIds[index], adRequest, new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd interstitialAd) {
                    super.onAdLoaded(interstitialAd); // ad successfully loaded
                    rewardedInterstitialAds[index] = interstitialAd;
                    // RewardedInterstitialCallback later clears this same slot on any full-screen
                    // event.
                    rewardedInterstitialAds[index].setFullScreenContentCallback(new RewardedInterstitialCallback(index));
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError); // Handle the error
                    rewardedInterstitialAds[index] = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
