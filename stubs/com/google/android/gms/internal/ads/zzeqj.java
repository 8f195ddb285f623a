// Stand-in for a Google Mobile Ads SDK internal type zzeqj (com.google.android.gms.internal.ads.zzeqj); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzeqj {
    public zzfla zzb(Object p0, Object p1) { return null; }
}
