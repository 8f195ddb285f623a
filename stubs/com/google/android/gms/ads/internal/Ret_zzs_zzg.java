// Stand-in for a Google Mobile Ads SDK internal type Ret_zzs_zzg (com.google.android.gms.ads.internal.Ret_zzs_zzg): placeholder name.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.overlay.zzl;

public class Ret_zzs_zzg {
    public void zzh(Throwable p0, String p1) { }
    public Ret_zzs_zzg_zzl zzl() { return null; }
}
