// Stand-in for a Google Mobile Ads SDK internal type Ret_zzdmx_zzh (com.google.android.gms.internal.ads.Ret_zzdmx_zzh); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class Ret_zzdmx_zzh {
    public void zza() { }
}
