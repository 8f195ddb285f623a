// Stand-in for a Google Mobile Ads SDK internal type zzfos (com.google.android.gms.internal.ads.zzfos); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfos {
    public static Fld_zzfos_zza zza;
}
