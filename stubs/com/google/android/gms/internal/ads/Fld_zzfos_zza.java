// Stand-in for a Google Mobile Ads SDK internal type Fld_zzfos_zza (com.google.android.gms.internal.ads.Fld_zzfos_zza); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Fld_zzfos_zza {
    public List<zzftk> zza() { return null; }
}
