// Stand-in for a Google Mobile Ads SDK internal type zzflv (com.google.android.gms.internal.ads.zzflv); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class zzflv {
    public Object zza() { return null; }
    public Object zzb() { return null; }
}
