// Stand-in for the Google Mobile Ads SDK type NativeAdView (com.google.android.gms.ads.nativead.NativeAdView); only the members the bundled library files use.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.internal.util.zzb;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context p0) { super(p0); }
    public void zzb(ImageView.ScaleType p0) { }
}
