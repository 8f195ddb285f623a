// Stand-in for a Google Mobile Ads SDK internal type zzdpu (com.google.android.gms.internal.ads.zzdpu); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzd;

public class zzdpu {
    public Fld_zzdpu_zzd zzd;
}
