// Stand-in for a Google Mobile Ads SDK internal type zzeum (com.google.android.gms.internal.ads.zzeum); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzeum {
    public zzeum() {}
}
