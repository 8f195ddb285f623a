// Stand-in for a Google Mobile Ads SDK internal type zzcmv (com.google.android.gms.internal.ads.zzcmv); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcmv {
    public void zzc(Runnable p0) { }
}
