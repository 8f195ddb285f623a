// Stand-in for a Google Mobile Ads SDK internal type zzenw (com.google.android.gms.internal.ads.zzenw): FragmentStore (builder).
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.util.zzb;

public interface zzenw {
    zzenw zzb(String p0);
    zzenw zzc(Context p0);
    zzenx zza_5();
}
