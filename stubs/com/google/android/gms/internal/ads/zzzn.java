// Stand-in for a Google Mobile Ads SDK internal type zzzn (com.google.android.gms.internal.ads.zzzn); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzzn implements zzabb {
    public zzzn(zzpx p0) {}
}
