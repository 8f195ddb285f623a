// Stand-in for the Google Mobile Ads SDK type MediationInterstitialAdapter (com.google.android.gms.ads.mediation.MediationInterstitialAdapter); only the members the bundled library files use.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
