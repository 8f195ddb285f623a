// Stand-in for a Google Mobile Ads SDK internal type zzevp (com.google.android.gms.internal.ads.zzevp); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzevp {
    zzfla zza(zzevq p0);
}
