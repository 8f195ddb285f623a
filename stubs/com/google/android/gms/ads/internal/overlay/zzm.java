// Stand-in for a Google Mobile Ads SDK internal type zzm (com.google.android.gms.ads.internal.overlay.zzm); only the members the bundled library files use.
package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

public class zzm {
    public static void zza(Context p0, AdOverlayInfoParcel p1, boolean p2) { }
}
