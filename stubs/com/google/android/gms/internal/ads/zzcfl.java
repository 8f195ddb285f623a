// Stand-in for a Google Mobile Ads SDK internal type zzcfl (com.google.android.gms.internal.ads.zzcfl); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcfl {
    public void zzG(String p0) { }
    public void zzO(String p0) { }
}
