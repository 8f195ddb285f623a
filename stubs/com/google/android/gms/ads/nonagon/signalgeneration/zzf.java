// Stand-in for a Google Mobile Ads SDK internal type zzf (com.google.android.gms.ads.nonagon.signalgeneration.zzf); only the members the bundled library files use.
package com.google.android.gms.ads.nonagon.signalgeneration;

public interface zzf {
}
