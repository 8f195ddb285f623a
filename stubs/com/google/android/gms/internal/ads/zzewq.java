// Stand-in for a Google Mobile Ads SDK internal type zzewq (com.google.android.gms.internal.ads.zzewq); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzewq {
    public void zza_3() { }
}
