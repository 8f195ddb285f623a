// Stand-in for a Google Mobile Ads SDK internal type zzduy (com.google.android.gms.internal.ads.zzduy); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzd;

public class zzduy {
    public zzfla zzd(zzbxf p0) { return null; }
}
