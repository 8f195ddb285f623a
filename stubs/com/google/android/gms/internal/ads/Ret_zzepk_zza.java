// Stand-in for a Google Mobile Ads SDK internal type Ret_zzepk_zza (com.google.android.gms.internal.ads.Ret_zzepk_zza); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class Ret_zzepk_zza {
    public Object zzc() { return null; }
}
