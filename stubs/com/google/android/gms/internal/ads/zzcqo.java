// Stand-in for a Google Mobile Ads SDK internal type zzcqo (com.google.android.gms.internal.ads.zzcqo); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcqo {
    public void zzQ() { }
    public void zzR() { }
}
