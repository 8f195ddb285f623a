// Stand-in for a Google Mobile Ads SDK internal type Ret_zzawz_zzg_zza (com.google.android.gms.internal.ads.Ret_zzawz_zzg_zza); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzau;

public class Ret_zzawz_zzg_zza {
    public zzawl zzau() { return null; }
}
