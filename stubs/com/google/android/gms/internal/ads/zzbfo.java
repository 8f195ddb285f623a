// Stand-in for a Google Mobile Ads SDK internal type zzbfo (com.google.android.gms.internal.ads.zzbfo); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbfo {
    public Object zzc() { return null; }
}
