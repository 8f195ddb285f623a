// Stand-in for a Google Mobile Ads SDK internal type zzau (com.google.android.gms.ads.internal.util.zzau); only the members the bundled library files use.
package com.google.android.gms.ads.internal.util;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.internal.ads.zzflb;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.internal.measurement.zzj;

public class zzau {
    public void zzg() { }
    public void zzi(zzflb p0) { }
    public void zzj() { }
    public void zzk() { }
    public void zzl(zzflb p0) { }
    public void zzn() { }
    public void zzr() { }
}
