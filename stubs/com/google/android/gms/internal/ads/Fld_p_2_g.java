// Stand-in for a Google Mobile Ads SDK internal type Fld_p_2_g (com.google.android.gms.internal.ads.Fld_p_2_g); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class Fld_p_2_g {
    public void zzb(long p0, boolean p1, boolean p2) { }
}
