// Stand-in for a Google Mobile Ads SDK internal type zzccs (com.google.android.gms.internal.ads.zzccs); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzccs {
    public void zza(String p0) { }
}
