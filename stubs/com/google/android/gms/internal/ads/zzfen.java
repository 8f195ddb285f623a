// Stand-in for a Google Mobile Ads SDK internal type zzfen (com.google.android.gms.internal.ads.zzfen); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfen {
    public static zzfem zza(Object p0) { return null; }
}
