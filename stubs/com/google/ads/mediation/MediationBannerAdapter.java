// Stand-in for the legacy AdMob mediation API type MediationBannerAdapter (com.google.ads.mediation.MediationBannerAdapter); only the members the bundled library files use.
package com.google.ads.mediation;

public interface MediationBannerAdapter<A, S> {
}
