// Stand-in for a Google Mobile Ads SDK internal type zzabb (com.google.android.gms.internal.ads.zzabb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzabb {
}
