/*
 * Full-screen callback for the interstitial in one AdManager slot. Each event clears that slot.
 * The show and dismiss counts kept in AdManager decide the delay passed to UiHelper.postOnUiThread
 * when an ad shows.
 */
package app.ui;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final int index;
    public final Activity activity;

    public InterstitialCallback(int i, Activity activity) {
        index = i;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when ad fails to show.
        AdManager.interstitialAds[index] = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        AdManager.interstitialAds[index] = null;
        int tempShowCount = AdManager.showCount + 1;
        AdManager.showCount = tempShowCount;
        // True for the first four shows, and after that only while showCount*100 <=
        // dismissCount*4; on the 5th show with 10 dismissals, 500 > 40, so it is false.
        boolean sometimes = !((tempShowCount > 4) && (tempShowCount * 100 > AdManager.dismissCount * 4));
        // Delay 400 only when the check above holds and no interstitial is marked as recently
        // shown, otherwise 0.
        UiHelper.postOnUiThread(activity, sometimes && !AdManager.interstitialRecentlyShown ? 400 : 0);
        AdManager.interstitialRecentlyShown = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        AdManager.interstitialAds[index] = null;
        // Counts dismissals for the show ratio above.
        AdManager.dismissCount++;
        AdManager.interstitialRecentlyShown = false;
    }
}
