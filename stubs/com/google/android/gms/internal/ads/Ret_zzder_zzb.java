// Stand-in for a Google Mobile Ads SDK internal type Ret_zzder_zzb (com.google.android.gms.internal.ads.Ret_zzder_zzb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class Ret_zzder_zzb {
    public zzazm zzg(Throwable p0) { return null; }
}
