// Stand-in for a Google Mobile Ads SDK internal type zzs (com.google.android.gms.ads.internal.zzs); only the members the bundled library files use.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.measurement.zzj;

public class zzs {
    public static Object zzb() { return null; }
    public static Object zzc() { return null; }
    public static Ret_zzs_zzg zzg() { return null; }
    public static com.google.android.gms.common.util.Clock zzj() { return null; }
    public static Ret_zzs_zzv zzv() { return null; }
    public static Ret_zzs_zze zze() { return null; }
}
