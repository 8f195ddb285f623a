// Stand-in for a Google Mobile Ads SDK internal type zzwx (com.google.android.gms.internal.ads.zzwx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzwx {
    public boolean zzc(zzjq p0) throws zzxi { return false; }
}
