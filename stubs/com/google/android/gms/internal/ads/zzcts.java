// Stand-in for a Google Mobile Ads SDK internal type zzcts (com.google.android.gms.internal.ads.zzcts); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcts {
    public zzcts() {}
}
