// Stand-in for a Google Mobile Ads SDK internal type zzctq (com.google.android.gms.internal.ads.zzctq); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.zzj;

public class zzctq {
    public static Ret_zzctq_zzj zzj(zzctq p0) { return null; }
    public void zzi(zzete p0) { }
}
