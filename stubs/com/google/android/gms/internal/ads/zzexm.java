// Stand-in for a Google Mobile Ads SDK internal type zzexm (com.google.android.gms.internal.ads.zzexm); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzexm {
    public void zzbO(zzexf p0, String p1) { }
}
