// Stand-in for a Google Mobile Ads SDK internal type zzbuc (com.google.android.gms.internal.ads.zzbuc); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.util.zzb;

public class zzbuc {
    public static Context zzb(zzbuc p0) { return null; }
}
