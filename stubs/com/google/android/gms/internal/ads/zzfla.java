// Stand-in for a Google Mobile Ads SDK internal type zzfla (com.google.android.gms.internal.ads.zzfla): ListenableFuture-like, only returned.
package com.google.android.gms.internal.ads;

public interface zzfla {
}
