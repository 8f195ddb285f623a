// Stand-in for a Google Mobile Ads SDK internal type Ret_zzdlc_zzc (com.google.android.gms.internal.ads.Ret_zzdlc_zzc); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class Ret_zzdlc_zzc {
    public void zza(String p0) { }
}
