// Stand-in for a Google Mobile Ads SDK internal type zzdbd (com.google.android.gms.internal.ads.zzdbd): CallbackAdapter, DelegatingCallback; called TaskDispatcher#12.
package com.google.android.gms.internal.ads;

public interface zzdbd {
    void zza_6(Object p0);
}
