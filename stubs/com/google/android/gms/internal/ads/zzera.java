// Stand-in for a Google Mobile Ads SDK internal type zzera (com.google.android.gms.internal.ads.zzera); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzera {
}
