// Stand-in for a Google Mobile Ads SDK internal type Ret_zzawz_zzg (com.google.android.gms.internal.ads.Ret_zzawz_zzg); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzau;

public class Ret_zzawz_zzg {
    public zzavr zzau() { return null; }
    public Ret_zzawz_zzg_zza zza() { return null; }
}
