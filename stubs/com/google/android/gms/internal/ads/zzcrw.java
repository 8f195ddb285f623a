// Stand-in for a Google Mobile Ads SDK internal type zzcrw (com.google.android.gms.internal.ads.zzcrw); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.zzj;

public class zzcrw {
    public void zzj(Runnable p0) { }
}
