// Stand-in for a Google Mobile Ads SDK internal type zzcjn (com.google.android.gms.internal.ads.zzcjn); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public interface zzcjn {
    void zza(int p0, int p1, int p2, int p3);
    void zzb();
    void zzc();
}
