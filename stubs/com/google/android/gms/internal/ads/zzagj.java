// Stand-in for a Google Mobile Ads SDK internal type zzagj (com.google.android.gms.internal.ads.zzagj): CallbackAdapter only (no method pinned).
package com.google.android.gms.internal.ads;

public interface zzagj {
}
