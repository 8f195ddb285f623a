// Stand-in for a Google Mobile Ads SDK internal type zzdac (com.google.android.gms.internal.ads.zzdac); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzd;

public class zzdac {
    public void zza(Object p0) { }
    public void zzd(Object p0) { }
}
