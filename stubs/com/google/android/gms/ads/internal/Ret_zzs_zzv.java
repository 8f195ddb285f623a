// Stand-in for a Google Mobile Ads SDK internal type Ret_zzs_zzv (com.google.android.gms.ads.internal.Ret_zzs_zzv): placeholder name.
package com.google.android.gms.ads.internal;

import android.graphics.Bitmap;

public class Ret_zzs_zzv {
    public Bitmap zza(String p0) { return null; }
}
