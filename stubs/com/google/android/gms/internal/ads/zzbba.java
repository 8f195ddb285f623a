// Stand-in for a Google Mobile Ads SDK internal type zzbba (com.google.android.gms.internal.ads.zzbba); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbba {
    public static FlagReader zzc() { return null; }
}
