// Stand-in for a Google Mobile Ads SDK internal type Ret_zzs_zzg_zzl_zzn (com.google.android.gms.ads.internal.Ret_zzs_zzg_zzl_zzn): placeholder name.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzd;

public class Ret_zzs_zzg_zzl_zzn {
    public String zzd() { return null; }
}
