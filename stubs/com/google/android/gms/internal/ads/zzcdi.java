// Stand-in for a Google Mobile Ads SDK internal type zzcdi (com.google.android.gms.internal.ads.zzcdi): CallbackAdapter, DependencyGraph.
package com.google.android.gms.internal.ads;

public interface zzcdi {
    void zza_6(Object p0);
}
