// Stand-in for a Google Mobile Ads SDK internal type zzaee (com.google.android.gms.internal.ads.zzaee); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzaee {
    zzaef zza_4();
}
