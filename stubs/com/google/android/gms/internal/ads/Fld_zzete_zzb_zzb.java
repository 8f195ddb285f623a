// Stand-in for a Google Mobile Ads SDK internal type Fld_zzete_zzb_zzb (com.google.android.gms.internal.ads.Fld_zzete_zzb_zzb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;

public class Fld_zzete_zzb_zzb {
    public String zzb;
    public int zze;
    public String zzf;
}
