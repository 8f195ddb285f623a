// Stand-in for a Google Mobile Ads SDK internal type zzeqx (com.google.android.gms.internal.ads.zzeqx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import java.util.concurrent.Executor;

public class zzeqx {
    public static void zze(zzeqx p0, Object p1) { }
    public static Object zzf(zzeqx p0) { return null; }
    public static Object zzg(zzeqx p0) { return null; }
    public static Executor zzh(zzeqx p0) { return null; }
}
