// Stand-in for a Google Mobile Ads SDK internal type xk (com.google.android.gms.internal.ads.xk): CallbackAdapter, DelegatingCallback.
package com.google.android.gms.internal.ads;

public interface xk {
    zzfla c(zzbxf p0);
}
