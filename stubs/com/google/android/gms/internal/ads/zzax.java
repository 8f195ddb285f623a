// Stand-in for a Google Mobile Ads SDK internal type zzax (com.google.android.gms.internal.ads.zzax); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzax {
    void zza(zzal p0);
}
