// Stand-in for a Google Mobile Ads SDK internal type Fld_o30_e (com.google.android.gms.internal.ads.Fld_o30_e); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.zzj;

public class Fld_o30_e {
    public void zzj(Runnable p0) { }
}
