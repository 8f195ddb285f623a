// Stand-in for a Google Mobile Ads SDK internal type u30 (com.google.android.gms.internal.ads.u30); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class u30 {
    public static void F(zzld p0) { }
}
