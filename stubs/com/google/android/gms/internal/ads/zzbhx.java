// Stand-in for a Google Mobile Ads SDK internal type zzbhx (com.google.android.gms.internal.ads.zzbhx): CallbackAdapter only.
package com.google.android.gms.internal.ads;

import android.widget.ImageView;

public interface zzbhx {
    void zza(ImageView.ScaleType p0);
}
