// Stand-in for a Google Mobile Ads SDK internal type mp (com.google.android.gms.internal.ads.mp); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class mp {
    public mp(short[] p0) {}
}
