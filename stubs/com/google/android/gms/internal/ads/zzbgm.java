// Stand-in for a Google Mobile Ads SDK internal type zzbgm (com.google.android.gms.internal.ads.zzbgm): CustomTabLauncher.
package com.google.android.gms.internal.ads;

public interface zzbgm {
    void zza();
}
