// Stand-in for a Google Mobile Ads SDK internal type zzduh (com.google.android.gms.internal.ads.zzduh); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzduh {
    public zzfla zzb(zzbxf p0) { return null; }
}
