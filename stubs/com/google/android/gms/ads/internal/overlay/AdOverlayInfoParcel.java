// Stand-in for a Google Mobile Ads SDK internal type AdOverlayInfoParcel (com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel); only the members the bundled library files use.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
    public Fld_AdOverlayInfoParcel_zzo zzo;
}
