// Stand-in for a Google Mobile Ads SDK internal type zzdqy (com.google.android.gms.internal.ads.zzdqy); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdqy {
    public static zzdqx zza(long p0, Object p1, Object p2, Object p3, String p4) { return null; }
}
