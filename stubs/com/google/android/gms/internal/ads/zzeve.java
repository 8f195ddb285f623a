// Stand-in for a Google Mobile Ads SDK internal type zzeve (com.google.android.gms.internal.ads.zzeve); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzeve {
    public Object zza;
}
