// Stand-in for a Google Mobile Ads SDK internal type zzdzb (com.google.android.gms.internal.ads.zzdzb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdzb {
    public void zzc(zzcib p0) { }
}
