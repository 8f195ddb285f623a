// Stand-in for a Google Mobile Ads SDK internal type zzfci (com.google.android.gms.internal.ads.zzfci); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public interface zzfci {
    void zza(int p0, long p1);
    void zzb(int p0, long p1, String p2);
}
