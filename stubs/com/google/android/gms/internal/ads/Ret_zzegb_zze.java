// Stand-in for a Google Mobile Ads SDK internal type Ret_zzegb_zze (com.google.android.gms.internal.ads.Ret_zzegb_zze); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class Ret_zzegb_zze {
    public ZzbMListener zze() { return null; }
}
