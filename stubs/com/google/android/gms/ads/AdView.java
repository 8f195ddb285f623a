// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): an empty banner container.
// There is no ad network here, so a load fetches nothing and the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        // No network: nothing is fetched.
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * The banner is emptied; the view itself stays in its parent, as with the SDK.
     */
    public void destroy() {
        removeAllViews();
    }
}
