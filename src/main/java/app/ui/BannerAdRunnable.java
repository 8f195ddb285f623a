/*
 * Sets up and loads the banner. An AdView passed in is used as is. Any other view is treated as a
 * FrameLayout that receives a new AdView, sized to the screen width and shrunk to fit the
 * container height. The result is kept in AdManager.bannerView, which is reset to null if any step
 * throws.
 */
package app.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import brabelio.midimuse.R;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdRunnable implements Runnable {
    public final Activity activity;
    public final View view;

    public BannerAdRunnable(View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (view instanceof AdView) {
                AdManager.bannerView = (AdView) view;
            } else {
                AdManager.bannerView = new AdView(activity);
                AdManager.bannerView.setAdUnitId(activity.getString(R.string.ad_banner));
                ((FrameLayout)view).addView(AdManager.bannerView);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Screen width in density-independent pixels, truncated; 1080 pixels at density
                // 2.75 gives 392.
                float adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);

                // Shrink the banner when the container is lower than the adaptive size
                int adHeight = (int) (view.getHeight() / displayMetrics.density);
                if (adHeight < adSize.getHeight()) {
                    // Width is scaled by the same ratio as the height, in int arithmetic: a 392 by
                    // 61 size in a 50 dp container gives 392*50/61 = 321, and a new adaptive size
                    // is requested for that width.
                    adWidth = adSize.getWidth() * adHeight / adSize.getHeight();
                    adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) adWidth);
                }

                AdManager.bannerView.setAdSize(adSize);
            }

            AdManager.bannerView.loadAd(AdManager.adRequest);
        } catch (Exception e) {
            AdManager.bannerView = null;
            e.printStackTrace();
        }
    }
}
