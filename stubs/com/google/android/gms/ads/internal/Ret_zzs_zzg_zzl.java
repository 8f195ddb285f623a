// Stand-in for a Google Mobile Ads SDK internal type Ret_zzs_zzg_zzl (com.google.android.gms.ads.internal.Ret_zzs_zzg_zzl): placeholder name.
package com.google.android.gms.ads.internal;

public class Ret_zzs_zzg_zzl {
    public Ret_zzs_zzg_zzl_zzn zzn() { return null; }
}
