// Stand-in for a Google Mobile Ads SDK internal type zzjj (com.google.android.gms.internal.ads.zzjj); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzjj {
    void zza(zzji p0);
}
