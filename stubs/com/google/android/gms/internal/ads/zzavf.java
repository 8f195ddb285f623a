// Stand-in for a Google Mobile Ads SDK internal type zzavf (com.google.android.gms.internal.ads.zzavf): CallbackAdapter only.
package com.google.android.gms.internal.ads;

public interface zzavf {
    void zza(zzawz p0);
}
