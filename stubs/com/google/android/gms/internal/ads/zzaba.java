// Stand-in for a Google Mobile Ads SDK internal type zzaba (com.google.android.gms.internal.ads.zzaba): CallbackAdapter only.
package com.google.android.gms.internal.ads;

public interface zzaba {
    zzabb zza_5();
}
