// Stand-in for a Google Mobile Ads SDK internal type zzfmx (com.google.android.gms.internal.ads.zzfmx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzfmx {
    public static zzflv zza(String p0) { return null; }
    public static void zzb(Object p0, Object p1) { }
    public static void zze(Object p0) { }
}
