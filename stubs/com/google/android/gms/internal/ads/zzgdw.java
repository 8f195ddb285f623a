// Stand-in for a Google Mobile Ads SDK internal type zzgdw (com.google.android.gms.internal.ads.zzgdw); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzgdw {
    public static <T> void zzc(T p0, Class<T> p1) { }
}
