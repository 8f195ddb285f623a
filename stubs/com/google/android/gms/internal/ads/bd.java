// Stand-in for a Google Mobile Ads SDK internal type bd (com.google.android.gms.internal.ads.bd); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class bd implements zzera {
    public bd(zzcmk p0, Context p1, String p2, zzazx p3) {}
}
