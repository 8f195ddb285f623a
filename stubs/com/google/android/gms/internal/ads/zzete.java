// Stand-in for a Google Mobile Ads SDK internal type zzete (com.google.android.gms.internal.ads.zzete); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzete {
    public Fld_zzete_zzb zzb;
}
