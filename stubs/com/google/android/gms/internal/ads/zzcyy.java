// Stand-in for a Google Mobile Ads SDK internal type zzcyy (com.google.android.gms.internal.ads.zzcyy); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.zzj;

public class zzcyy {
    public void zzj(zzbxf p0) { }
}
