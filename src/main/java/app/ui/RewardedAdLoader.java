/*
 * Load callback for the single rewarded ad. A loaded ad is stored in AdManager.rewardedAd with a
 * RewardedAdCallback that later clears it, and a failed load stores null.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public RewardedAdLoader() {

    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd newRewardedAd) {
        super.onAdLoaded(newRewardedAd); // ad successfully loaded
        AdManager.rewardedAd = newRewardedAd;
        // Attached after storing, so the callback clears this same field once the ad is shown,
        // fails or is dismissed.
        newRewardedAd.setFullScreenContentCallback(new RewardedAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError); // Handle the error
        AdManager.rewardedAd = null;
    }
}
