// Stand-in for a Google Mobile Ads SDK internal type zzawz (com.google.android.gms.internal.ads.zzawz); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzawz {
    public Ret_zzawz_zzg zzg() { return null; }
    public void zzh(zzavr p0) { }
    public void zzi(zzaxy p0) { }
}
