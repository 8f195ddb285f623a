// Stand-in for a Google Mobile Ads SDK internal type zzejs (com.google.android.gms.internal.ads.zzejs); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzejs {
    public Object zzb() { return null; }
}
