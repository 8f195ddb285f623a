// Stand-in for a Google Mobile Ads SDK internal type zzadz (com.google.android.gms.internal.ads.zzadz); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzadz implements zzaef {
    public zzadz(byte[] p0) {}
}
