// Stand-in for the Google Mobile Ads SDK type CustomEventAdapter (com.google.android.gms.ads.mediation.customevent.CustomEventAdapter); only the members the bundled library files use.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter implements com.google.android.gms.ads.mediation.MediationInterstitialAdapter {
}
