// Stand-in for a Google Mobile Ads SDK internal type zzbuo (com.google.android.gms.internal.ads.zzbuo); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzbuo {
    Object zza_5();
}
