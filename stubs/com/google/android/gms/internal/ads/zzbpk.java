// Stand-in for a Google Mobile Ads SDK internal type zzbpk (com.google.android.gms.internal.ads.zzbpk); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzbpk {
    public static Ret_zzbpk_zzb zzb(zzbpk p0) { return null; }
    public void zzg() { }
}
