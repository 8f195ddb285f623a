// Stand-in for a Google Mobile Ads SDK internal type ZzbMListener (com.google.android.gms.internal.ads.ZzbMListener): placeholder name: whatever zzeod.zzg/zzesf.zzd/zzder.zza/zzegb..zze() return.
package com.google.android.gms.internal.ads;

public interface ZzbMListener {
    void zzbM(zzazm p0);
}
