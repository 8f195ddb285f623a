// Stand-in for a Google Mobile Ads SDK internal type zzeuq (com.google.android.gms.internal.ads.zzeuq); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzeuq {
}
