// Stand-in for a Google Mobile Ads SDK internal type Ret_zzbpk_zzb (com.google.android.gms.internal.ads.Ret_zzbpk_zzb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class Ret_zzbpk_zzb {
    public void zzb() { }
}
