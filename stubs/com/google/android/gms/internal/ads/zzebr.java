// Stand-in for a Google Mobile Ads SDK internal type zzebr (com.google.android.gms.internal.ads.zzebr); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzebr {
    public zzebr(int p0, String p1) {}
}
