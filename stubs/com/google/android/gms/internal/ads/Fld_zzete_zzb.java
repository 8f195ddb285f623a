// Stand-in for a Google Mobile Ads SDK internal type Fld_zzete_zzb (com.google.android.gms.internal.ads.Fld_zzete_zzb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class Fld_zzete_zzb {
    public Fld_zzete_zzb_zzb zzb;
}
