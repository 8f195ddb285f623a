// Stand-in for the legacy AdMob mediation API type MediationInterstitialAdapter (com.google.ads.mediation.MediationInterstitialAdapter); only the members the bundled library files use.
package com.google.ads.mediation;

public interface MediationInterstitialAdapter<A, S> {
}
