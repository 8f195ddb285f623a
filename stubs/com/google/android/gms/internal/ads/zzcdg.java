// Stand-in for a Google Mobile Ads SDK internal type zzcdg (com.google.android.gms.internal.ads.zzcdg): CallbackAdapter, DelegatingCallback (no method pinned; may be empty).
package com.google.android.gms.internal.ads;

public interface zzcdg {
}
