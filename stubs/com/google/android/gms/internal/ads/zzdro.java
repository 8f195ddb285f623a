// Stand-in for a Google Mobile Ads SDK internal type zzdro (com.google.android.gms.internal.ads.zzdro); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.measurement.zzj;
import java.util.concurrent.Executor;

public class zzdro {
    public void zzg() { }
    public void zzj(zzcde p0) { }
    public static void zzl(zzdro p0, boolean p1) { }
    public static long zzm(zzdro p0) { return 0; }
    public static void zzn(zzdro p0, String p1, boolean p2, String p3, int p4) { }
    public static Executor zzo(zzdro p0) { return null; }
    public static zzcde zzp(zzdro p0) { return null; }
}
