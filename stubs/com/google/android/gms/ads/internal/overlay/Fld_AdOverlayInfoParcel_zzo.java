// Stand-in for a Google Mobile Ads SDK internal type Fld_AdOverlayInfoParcel_zzo (com.google.android.gms.ads.internal.overlay.Fld_AdOverlayInfoParcel_zzo): placeholder name.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;

public class Fld_AdOverlayInfoParcel_zzo {
    public boolean zzd;
    public float zze;
    public String zzf;
}
