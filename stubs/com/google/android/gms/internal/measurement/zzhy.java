// Stand-in for a Firebase measurement (protobuf-lite) internal type zzhy (com.google.android.gms.internal.measurement.zzhy): GeneratedMessageLite.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;

public abstract class zzhy {
    public static <T extends zzhy> T zza(Class<T> p0) { return null; }
    public Object zza(com.google.android.gms.internal.measurement.zzhy.zze p0, Object p1, Object p2) { return null; }

    public enum zze {
        zza, zzb, zzc, zzd, zzf, zzg;
    }
}
