// Stand-in for a Google Mobile Ads SDK internal type zzph (com.google.android.gms.internal.ads.zzph): CallbackAdapter only.
package com.google.android.gms.internal.ads;

public interface zzph {
    long zza(long p0);
}
