// Stand-in for a Google Mobile Ads SDK internal type zzeem (com.google.android.gms.internal.ads.zzeem); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzeem {
    public static zzcqo zzK(zzeem p0) { return null; }
    public static void zzL(zzeem p0, zzcqo p1) { }
}
