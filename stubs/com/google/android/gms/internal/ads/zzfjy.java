// Stand-in for a Google Mobile Ads SDK internal type zzfjy (com.google.android.gms.internal.ads.zzfjy): CallbackAdapter, DependencyGraph.
package com.google.android.gms.internal.ads;

public interface zzfjy {
    zzfla zza();
}
