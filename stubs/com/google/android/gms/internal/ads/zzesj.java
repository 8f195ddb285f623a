// Stand-in for a Google Mobile Ads SDK internal type zzesj (com.google.android.gms.internal.ads.zzesj); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;

public class zzesj {
    public static zzdmb zzr(zzesj p0) { return null; }
    public static void zzs(zzesj p0, zzdmb p1) { }
}
