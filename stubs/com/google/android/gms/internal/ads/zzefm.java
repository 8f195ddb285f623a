// Stand-in for a Google Mobile Ads SDK internal type zzefm (com.google.android.gms.internal.ads.zzefm); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzefm {
    public static void zzK(zzefm p0, zzddu p1) { }
    public static zzddu zzL(zzefm p0) { return null; }
}
