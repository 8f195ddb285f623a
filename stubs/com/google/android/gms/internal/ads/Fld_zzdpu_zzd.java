// Stand-in for a Google Mobile Ads SDK internal type Fld_zzdpu_zzd (com.google.android.gms.internal.ads.Fld_zzdpu_zzd); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class Fld_zzdpu_zzd {
    public void zza(String p0) { }
}
