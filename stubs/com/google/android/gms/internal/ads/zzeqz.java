// Stand-in for a Google Mobile Ads SDK internal type zzeqz (com.google.android.gms.internal.ads.zzeqz): DependencyGraph (builder).
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzd;

public interface zzeqz {
    zzeqz zzb(zzazx p0);
    zzeqz zzc(String p0);
    zzeqz zzd(Context p0);
    zzera zza_3();
}
