// Stand-in for a Google Mobile Ads SDK internal type Ret_zzs_zze (com.google.android.gms.ads.internal.Ret_zzs_zze): placeholder name.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.internal.util.zzd;

public class Ret_zzs_zze {
    public Drawable zzd(Context p0, Bitmap p1, boolean p2, float p3) { return null; }
}
