// Stand-in for a Google Mobile Ads SDK internal type zzcde (com.google.android.gms.internal.ads.zzcde): settable future: zzc=set, zzd=setException.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzd;

public class zzcde {
    public void zzc(Object p0) { }
    public void zzd(Throwable p0) { }
}
