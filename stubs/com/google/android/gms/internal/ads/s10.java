// Stand-in for a Google Mobile Ads SDK internal type s10 (com.google.android.gms.internal.ads.s10); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class s10 extends zzfxj {
    public static int[] g;
    public static int b(int p0) { return 0; }
    public int b;
    public zzfxj c;
    public zzfxj d;
    public s10(zzfxj p0, zzfxj p1) {}
}
