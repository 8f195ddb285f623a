// Stand-in for a Google Mobile Ads SDK internal type zzftk (com.google.android.gms.internal.ads.zzftk); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;

public class zzftk {
    public String zza() { return null; }
    public String zzc() { return null; }
    public Object zzd() { return null; }
    public Object zze() { return null; }
    public String zzf() { return null; }
}
