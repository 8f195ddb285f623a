// Stand-in for a Google Mobile Ads SDK internal type zzbok (com.google.android.gms.internal.ads.zzbok): FragmentStore; called DelegatingCallback.
package com.google.android.gms.internal.ads;

public interface zzbok {
    void zza();
}
