// Stand-in for a Google Mobile Ads SDK internal type zzfov (com.google.android.gms.internal.ads.zzfov); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfov {
    public static zzflz zza(zzfmg p0) throws java.security.GeneralSecurityException { return null; }
}
