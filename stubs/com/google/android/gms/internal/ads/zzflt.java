// Stand-in for a Google Mobile Ads SDK internal type zzflt (com.google.android.gms.internal.ads.zzflt); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzflt {
    public static Throwable zza(zzfls p0) { return null; }
}
