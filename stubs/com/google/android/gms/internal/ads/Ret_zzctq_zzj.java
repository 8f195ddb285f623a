// Stand-in for a Google Mobile Ads SDK internal type Ret_zzctq_zzj (com.google.android.gms.internal.ads.Ret_zzctq_zzj); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class Ret_zzctq_zzj {
    public void zzn(boolean p0) { }
}
