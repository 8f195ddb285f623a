// Stand-in for a Google Mobile Ads SDK internal type zzfbb (com.google.android.gms.internal.ads.zzfbb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfbb {
    public void zzc(int p0, long p1) { }
    public void zzg(int p0, long p1, String p2) { }
}
