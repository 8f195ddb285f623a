// Stand-in for a Google Mobile Ads SDK internal type zzder (com.google.android.gms.internal.ads.zzder); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzder {
    public ZzbMListener zza() { return null; }
    public Ret_zzder_zzb zzb() { return null; }
}
