// Stand-in for a Google Mobile Ads SDK internal type zzesf (com.google.android.gms.internal.ads.zzesf); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzd;

public class zzesf {
    public static ZzbMListener zzd(zzesf p0) { return null; }
}
