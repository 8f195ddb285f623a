// Stand-in for a Google Mobile Ads SDK internal type zzbme (com.google.android.gms.internal.ads.zzbme); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzbme {
    public void zzb(zzbyh p0) { }
}
