// Stand-in for a Google Mobile Ads SDK internal type zzegb (com.google.android.gms.internal.ads.zzegb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzegb {
    public static Ret_zzegb_zze zze(zzegb p0) { return null; }
}
