// Stand-in for a Google Mobile Ads SDK internal type zze (com.google.android.gms.ads.nonagon.signalgeneration.zze); only the members the bundled library files use.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.internal.ads.zzcvt;

public interface zze {
    com.google.android.gms.ads.nonagon.signalgeneration.zze zzb(zzx p0);
    com.google.android.gms.ads.nonagon.signalgeneration.zze zzc(zzcvt p0);
    zzf zza_4();
}
