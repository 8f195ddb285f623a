// Stand-in for a Google Mobile Ads SDK internal type zzeft (com.google.android.gms.internal.ads.zzeft): CallbackAdapter, DelegatingCallback; called FragmentStore.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public interface zzeft {
    void zza_3();
    void zzb(Object p0);
}
