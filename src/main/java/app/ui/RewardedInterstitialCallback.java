package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Every outcome empties slot index, so the same ad is never shown twice.
 */
public class RewardedInterstitialCallback extends FullScreenContentCallback {
    public final int index;

    public RewardedInterstitialCallback(int i) {
        index = i;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Called when ad fails to show.
        AdManager.rewardedInterstitialAds[index] = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        AdManager.rewardedInterstitialAds[index] = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        AdManager.rewardedInterstitialAds[index] = null;
    }
}
