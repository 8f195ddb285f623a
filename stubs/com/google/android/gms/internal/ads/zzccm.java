// Stand-in for a Google Mobile Ads SDK internal type zzccm (com.google.android.gms.internal.ads.zzccm); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzccm {
    public static void zzg() { }
}
