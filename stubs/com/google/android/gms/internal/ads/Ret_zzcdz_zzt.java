// Stand-in for a Google Mobile Ads SDK internal type Ret_zzcdz_zzt (com.google.android.gms.internal.ads.Ret_zzcdz_zzt); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class Ret_zzcdz_zzt {
    public void zzb() { }
}
