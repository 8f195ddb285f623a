// Stand-in for an ExoPlayer seek map inside the Google Mobile Ads SDK (unseekable; zzc = duration).
package com.google.android.gms.internal.ads;

public class zzql implements zzqm {
    public final long durationUs;

    public zzql(long durationUs, long startPosition) {
        this.durationUs = durationUs;
    }

    public boolean zza() {
        return false;
    }

    public long zzc() {
        return durationUs;
    }
}
