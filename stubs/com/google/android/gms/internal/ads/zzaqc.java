// Stand-in for a Google Mobile Ads SDK internal type zzaqc (com.google.android.gms.internal.ads.zzaqc); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzaqc implements zzaqe {
    public zzaqc(byte[] p0) {}
}
