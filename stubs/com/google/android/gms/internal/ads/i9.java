// Stand-in for a Google Mobile Ads SDK internal type i9 (com.google.android.gms.internal.ads.i9): CallbackAdapter only (no method pinned).
package com.google.android.gms.internal.ads;

public interface i9 {
}
