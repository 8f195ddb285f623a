// Stand-in for a Google Mobile Ads SDK internal type zzagm (com.google.android.gms.internal.ads.zzagm); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzagm {
    public static void zzb(String p0, String p1, Throwable p2) { }
}
