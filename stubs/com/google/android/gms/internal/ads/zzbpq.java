// Stand-in for a Google Mobile Ads SDK internal type zzbpq (com.google.android.gms.internal.ads.zzbpq); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbpq {
    public void zzc(zzbol p0) { }
}
