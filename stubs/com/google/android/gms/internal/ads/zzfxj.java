// Stand-in for a Google Mobile Ads SDK internal type zzfxj (com.google.android.gms.internal.ads.zzfxj); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfxj {
    public int zzc() { return 0; }
    public boolean zzg() { return false; }
}
