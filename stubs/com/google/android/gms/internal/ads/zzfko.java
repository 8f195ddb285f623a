// Stand-in for a Google Mobile Ads SDK internal type zzfko (com.google.android.gms.internal.ads.zzfko): FutureCallback: CallbackAdapter, FragmentStore; called in TaskDispatcher#19.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public interface zzfko {
    void zza(Throwable p0);
    void zzb(Object p0);
}
