// Stand-in for a Google Mobile Ads SDK internal type zzdqr (com.google.android.gms.internal.ads.zzdqr); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdqr {
    public static Object zzc(Object p0) { return null; }
}
