// Stand-in for a Google Mobile Ads SDK internal type zzexs (com.google.android.gms.internal.ads.zzexs); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzexs {
    public void zzb(String p0) { }
}
