// Stand-in for a Google Mobile Ads SDK internal type zzbqi (com.google.android.gms.internal.ads.zzbqi); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbqi {
    public static void zzc(zzbqi p0, zzbpk p1, zzbpr p2, Object p3, zzcde p4) { }
}
