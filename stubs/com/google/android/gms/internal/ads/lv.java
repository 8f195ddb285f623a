// Stand-in for a Google Mobile Ads SDK internal type lv (com.google.android.gms.internal.ads.lv); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class lv {
    public static void a(lv p0, zzfgu p1) { }
}
