// Stand-in for a Google Mobile Ads SDK internal type zzl (com.google.android.gms.ads.internal.overlay.zzl); only the members the bundled library files use.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import com.google.android.gms.ads.internal.util.zzb;

public class zzl {
    public Activity zzb;
    public AdOverlayInfoParcel zzc;
}
