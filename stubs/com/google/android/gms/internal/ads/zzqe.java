// Stand-in for a Google Mobile Ads SDK internal type zzqe (com.google.android.gms.internal.ads.zzqe); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzqe {
    public long zzb(long p0) { return 0; }
}
