// Stand-in for a Google Mobile Ads SDK internal type zzffb (com.google.android.gms.internal.ads.zzffb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.io.File;

public interface zzffb {
    File zza();
}
