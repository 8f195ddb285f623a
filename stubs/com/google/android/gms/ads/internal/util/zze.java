// Stand-in for a Google Mobile Ads SDK internal type zze (com.google.android.gms.ads.internal.util.zze); only the members the bundled library files use.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static void zza(String p0) { }
    public static void zzb(String p0, Throwable p1) { }
}
