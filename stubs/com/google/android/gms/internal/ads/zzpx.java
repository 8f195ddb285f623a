// Stand-in for a Google Mobile Ads SDK internal type zzpx (com.google.android.gms.internal.ads.zzpx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzpx {
}
