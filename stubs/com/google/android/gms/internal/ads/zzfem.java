// Stand-in for a Google Mobile Ads SDK internal type zzfem (com.google.android.gms.internal.ads.zzfem); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfem {
    public zzfem zza(Object p0) { return null; }
}
