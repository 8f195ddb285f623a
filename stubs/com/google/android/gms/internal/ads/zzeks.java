// Stand-in for a Google Mobile Ads SDK internal type zzeks (com.google.android.gms.internal.ads.zzeks); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzeks {
    public Object zzb() { return null; }
}
