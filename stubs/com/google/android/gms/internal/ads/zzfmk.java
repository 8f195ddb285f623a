// Stand-in for a Google Mobile Ads SDK internal type zzfmk (com.google.android.gms.internal.ads.zzfmk); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfmk {
    public static zzfmg zza(byte[] p0) { return null; }
}
