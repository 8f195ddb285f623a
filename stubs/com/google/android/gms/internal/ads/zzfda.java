// Stand-in for a Google Mobile Ads SDK internal type zzfda (com.google.android.gms.internal.ads.zzfda); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface zzfda {
    boolean zza(File p0);
}
