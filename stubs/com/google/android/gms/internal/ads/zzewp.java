// Stand-in for a Google Mobile Ads SDK internal type zzewp (com.google.android.gms.internal.ads.zzewp): FragmentStore, DelegatingCallback.
package com.google.android.gms.internal.ads;

public interface zzewp {
    Object zza(Object p0);
}
