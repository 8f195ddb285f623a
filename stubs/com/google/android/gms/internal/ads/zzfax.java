// Stand-in for a Google Mobile Ads SDK internal type zzfax (com.google.android.gms.internal.ads.zzfax); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.io.File;

public class zzfax {
    public boolean zza(File p0) throws java.security.GeneralSecurityException { return false; }
}
