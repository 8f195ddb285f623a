// Stand-in for a Google Mobile Ads SDK internal type md (com.google.android.gms.internal.ads.md); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class md implements zzenx {
    public md(zzcmk p0, Context p1, String p2) {}
}
