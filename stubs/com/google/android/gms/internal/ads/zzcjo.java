// Stand-in for a Google Mobile Ads SDK internal type zzcjo (com.google.android.gms.internal.ads.zzcjo); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzcjo {
    void zza(boolean p0);
}
