// Stand-in for a Google Mobile Ads SDK internal type ug (com.google.android.gms.internal.ads.ug): CallbackAdapter, FragmentStore.
package com.google.android.gms.internal.ads;

public interface ug {
    void zza_6(Object p0);
}
