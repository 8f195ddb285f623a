// Stand-in for the Google Mobile Ads SDK type MediationInterstitialListener (com.google.android.gms.ads.mediation.MediationInterstitialListener); only the members the bundled library files use.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialListener {
    void onAdClicked(com.google.android.gms.ads.mediation.MediationInterstitialAdapter p0);
    void onAdClosed(com.google.android.gms.ads.mediation.MediationInterstitialAdapter p0);
    void onAdFailedToLoad(com.google.android.gms.ads.mediation.MediationInterstitialAdapter p0, int p1);
    void onAdFailedToLoad(com.google.android.gms.ads.mediation.MediationInterstitialAdapter p0, AdError p1);
    void onAdLeftApplication(com.google.android.gms.ads.mediation.MediationInterstitialAdapter p0);
    void onAdLoaded(com.google.android.gms.ads.mediation.MediationInterstitialAdapter p0);
    void onAdOpened(com.google.android.gms.ads.mediation.MediationInterstitialAdapter p0);
}
