// Stand-in for a Google Mobile Ads SDK internal type FlagReader (com.google.android.gms.internal.ads.FlagReader): placeholder name: return of zzbba.zzc().
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public class FlagReader {
    public <T> T zzb(FlagKey<T> p0) { return null; }
}
