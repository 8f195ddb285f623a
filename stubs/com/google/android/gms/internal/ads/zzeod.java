// Stand-in for a Google Mobile Ads SDK internal type zzeod (com.google.android.gms.internal.ads.zzeod); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzeod {
    public static ZzbMListener zzg(zzeod p0) { return null; }
}
