// Stand-in for a Google Mobile Ads SDK internal type zzeua (com.google.android.gms.internal.ads.zzeua); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzeua {
    public static void zza(int p0, Throwable p1, String p2) { }
}
