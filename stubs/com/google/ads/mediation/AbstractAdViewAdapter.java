// Stand-in for the legacy AdMob mediation API type AbstractAdViewAdapter (com.google.ads.mediation.AbstractAdViewAdapter); only the members the bundled library files use.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter implements com.google.android.gms.ads.mediation.MediationInterstitialAdapter {
    public InterstitialAd mInterstitialAd;
}
