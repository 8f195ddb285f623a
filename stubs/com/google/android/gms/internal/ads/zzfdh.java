// Stand-in for a Google Mobile Ads SDK internal type zzfdh (com.google.android.gms.internal.ads.zzfdh); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzfdh {
    public zzfdh(Context p0, String p1, Object p2) {}
}
