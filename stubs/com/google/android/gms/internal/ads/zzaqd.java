// Stand-in for a Google Mobile Ads SDK internal type zzaqd (com.google.android.gms.internal.ads.zzaqd): CallbackAdapter only.
package com.google.android.gms.internal.ads;

public interface zzaqd {
    zzaqe zza_7();
}
