// Stand-in for a Google Mobile Ads SDK internal type zzewr (com.google.android.gms.internal.ads.zzewr); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzewr {
    public Object zza() { return null; }
    public String zzb() { return null; }
}
