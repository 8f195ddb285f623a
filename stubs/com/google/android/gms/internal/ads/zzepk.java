// Stand-in for a Google Mobile Ads SDK internal type zzepk (com.google.android.gms.internal.ads.zzepk); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzepk {
    public Ret_zzepk_zza zza() { return null; }
}
