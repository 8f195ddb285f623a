// Stand-in for a Google Mobile Ads SDK internal type zzazm (com.google.android.gms.internal.ads.zzazm); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzazm {
    public int zza;
}
