// Stand-in for a Google Mobile Ads SDK internal type zzdgu (com.google.android.gms.internal.ads.zzdgu); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdgu {
    public void zzJ(zzdit p0) { }
}
