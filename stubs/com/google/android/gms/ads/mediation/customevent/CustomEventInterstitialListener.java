// Stand-in for the Google Mobile Ads SDK type CustomEventInterstitialListener (com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener); only the members the bundled library files use.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.AdError;

public interface CustomEventInterstitialListener {
    void onAdClicked();
    void onAdClosed();
    void onAdFailedToLoad(int p0);
    void onAdFailedToLoad(AdError p0);
    void onAdLeftApplication();
    void onAdLoaded();
    void onAdOpened();
}
