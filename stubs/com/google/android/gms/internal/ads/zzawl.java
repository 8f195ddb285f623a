// Stand-in for a Google Mobile Ads SDK internal type zzawl (com.google.android.gms.internal.ads.zzawl); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzawl {
    public void zza(String p0) { }
}
