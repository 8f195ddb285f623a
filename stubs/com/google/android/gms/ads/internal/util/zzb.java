// Stand-in for a Google Mobile Ads SDK internal type zzb (com.google.android.gms.ads.internal.util.zzb); only the members the bundled library files use.
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public abstract void zza();
}
