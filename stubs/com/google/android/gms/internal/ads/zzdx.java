// Stand-in for a Google Mobile Ads SDK internal type zzdx (com.google.android.gms.internal.ads.zzdx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzdx {
    public static byte[] zzb(String p0, boolean p1) { return null; }
}
