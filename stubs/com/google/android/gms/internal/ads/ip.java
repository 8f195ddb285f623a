// Stand-in for a Google Mobile Ads SDK internal type ip (com.google.android.gms.internal.ads.ip): Play Core TaskCompletionSource-like: b=setException, c=setResult.
package com.google.android.gms.internal.ads;

public class ip {
    public void b(Exception p0) { }
    public void c(Object p0) { }
}
