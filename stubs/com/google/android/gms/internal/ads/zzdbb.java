// Stand-in for a Google Mobile Ads SDK internal type zzdbb (com.google.android.gms.internal.ads.zzdbb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.consent_sdk.zzk;

public class zzdbb {
    public void zzk(zzawd p0) { }
}
