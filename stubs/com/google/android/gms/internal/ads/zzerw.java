// Stand-in for a Google Mobile Ads SDK internal type zzerw (com.google.android.gms.internal.ads.zzerw); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.consent_sdk.zzk;

public class zzerw {
    public void zzk(zzazz p0) { }
}
