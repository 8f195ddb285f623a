// Stand-in for a Google Mobile Ads SDK internal type zzdqn (com.google.android.gms.internal.ads.zzdqn): FragmentStore.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzb;

public interface zzdqn {
    zzdqx zza_3();
    zzdrb zzb();
}
