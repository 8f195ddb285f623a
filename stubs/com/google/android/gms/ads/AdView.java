// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK): an empty banner container.
// There is no ad network here, so a load fetches nothing and the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Nothing is checked here, while the SDK throws when the size or ad unit ID is unset.
     */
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
