// Stand-in for a Google Mobile Ads SDK internal type zzaht (com.google.android.gms.internal.ads.zzaht); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzaht {
    public static int zza;
}
