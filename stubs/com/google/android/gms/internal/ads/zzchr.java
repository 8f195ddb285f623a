// Stand-in for a Google Mobile Ads SDK internal type zzchr (com.google.android.gms.internal.ads.zzchr); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzchr {
    public static int zzc;
}
