// Stand-in for a Google Mobile Ads SDK internal type zzfeo (com.google.android.gms.internal.ads.zzfeo); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfeo {
    public static boolean zza(Object p0, Object p1) { return false; }
}
