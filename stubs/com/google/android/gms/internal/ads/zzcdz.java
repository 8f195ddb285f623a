// Stand-in for a Google Mobile Ads SDK internal type zzcdz (com.google.android.gms.internal.ads.zzcdz); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.media.MediaPlayer;
import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.ads.nonagon.signalgeneration.zzt;

public class zzcdz {
    public static void zzs(zzcdz p0, MediaPlayer p1) { }
    public static Ret_zzcdz_zzt zzt(zzcdz p0) { return null; }
}
