// Stand-in for a Google Mobile Ads SDK internal type zzcdd (com.google.android.gms.internal.ads.zzcdd); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzd;

public class zzcdd {
    public void zzb() { }
    public void zzd(zzebr p0) { }
}
