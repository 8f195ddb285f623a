// Stand-in for a Google Mobile Ads SDK internal type zzdmx (com.google.android.gms.internal.ads.zzdmx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdmx {
    public static Ret_zzdmx_zzg zzg(zzdmx p0) { return null; }
    public static Ret_zzdmx_zzh zzh(zzdmx p0) { return null; }
}
