// Stand-in for a Google Mobile Ads SDK internal type zzaef (com.google.android.gms.internal.ads.zzaef); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzaef {
}
