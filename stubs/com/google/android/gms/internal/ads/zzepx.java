// Stand-in for a Google Mobile Ads SDK internal type zzepx (com.google.android.gms.internal.ads.zzepx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public interface zzepx {
    void zzb(zzeve p0);
}
