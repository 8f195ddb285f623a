// Stand-in for a Google Mobile Ads SDK internal type zzbot (com.google.android.gms.internal.ads.zzbot); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbot {
    public void zzp(String p0) { }
    public void zzq(String p0) { }
}
