// Stand-in for a Google Mobile Ads SDK internal type Ret_zzdts_zzc (com.google.android.gms.internal.ads.Ret_zzdts_zzc); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class Ret_zzdts_zzc {
    public void zza(int p0) { }
    public void zzc(String p0) { }
}
