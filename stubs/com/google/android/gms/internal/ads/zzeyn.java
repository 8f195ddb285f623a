// Stand-in for a Google Mobile Ads SDK internal type zzeyn (com.google.android.gms.internal.ads.zzeyn); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzeyn {
    public void zzc(String p0) { }
}
