// Stand-in for a Google Mobile Ads SDK internal type zzasc (com.google.android.gms.internal.ads.zzasc); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzasc {
    public static Ret_zzasc_zzh zzh(zzasc p0) { return null; }
}
