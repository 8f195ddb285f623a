// Stand-in for a Google Mobile Ads SDK internal type zzdrc (com.google.android.gms.internal.ads.zzdrc); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdrc {
    public static zzdrb zza(long p0, Object p1, Object p2, Object p3, String p4) { return null; }
}
