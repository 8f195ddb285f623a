package app.ui;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Every outcome clears AdManager.rewardedAd, so a new load is needed before another show.
 */
public class RewardedAdCallback extends FullScreenContentCallback {
    /**
     * The loader argument is not used.
     */
    public RewardedAdCallback(RewardedAdLoader loader) {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull final AdError adError) {
        // Called when ad fails to show.
        AdManager.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        AdManager.rewardedAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        AdManager.rewardedAd = null;
    }
}
