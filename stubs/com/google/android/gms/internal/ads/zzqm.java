// Stand-in for a Google Mobile Ads SDK internal type zzqm (com.google.android.gms.internal.ads.zzqm); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzqm {
    boolean zza();
    long zzc();
}
