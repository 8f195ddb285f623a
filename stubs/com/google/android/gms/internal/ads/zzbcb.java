// Stand-in for a Google Mobile Ads SDK internal type zzbcb (com.google.android.gms.internal.ads.zzbcb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzbcb {
    public void zzb(String p0, String p1) { }
}
