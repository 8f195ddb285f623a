// Stand-in for a Google Mobile Ads SDK internal type zzbyh (com.google.android.gms.internal.ads.zzbyh); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbyh {
}
