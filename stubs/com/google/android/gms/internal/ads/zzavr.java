// Stand-in for a Google Mobile Ads SDK internal type zzavr (com.google.android.gms.internal.ads.zzavr); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzavr {
    public void zzb(zzawl p0) { }
}
