// Stand-in for a Google Mobile Ads SDK internal type zzxn (com.google.android.gms.internal.ads.zzxn); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzxn {
    public static int zza;
}
