// Stand-in for a Google Mobile Ads SDK internal type l90 (com.google.android.gms.internal.ads.l90); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface l90 {
    int zza_7(Object p0);
}
