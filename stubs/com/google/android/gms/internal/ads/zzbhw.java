// Stand-in for a Google Mobile Ads SDK internal type zzbhw (com.google.android.gms.internal.ads.zzbhw); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import com.google.android.gms.ads.internal.util.zzb;

public interface zzbhw {
    void zzb(MotionEvent p0);
}
