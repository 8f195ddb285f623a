// Stand-in for a Google Mobile Ads SDK internal type zzccn (com.google.android.gms.internal.ads.zzccn); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzd;

public class zzccn {
    public static void zzd(String p0) { }
    public static void zzg(String p0, Throwable p1) { }
}
