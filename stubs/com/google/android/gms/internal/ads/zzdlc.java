// Stand-in for a Google Mobile Ads SDK internal type zzdlc (com.google.android.gms.internal.ads.zzdlc); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdlc {
    public static Ret_zzdlc_zzc zzc(zzdlc p0) { return null; }
}
