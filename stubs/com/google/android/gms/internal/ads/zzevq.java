// Stand-in for a Google Mobile Ads SDK internal type zzevq (com.google.android.gms.internal.ads.zzevq); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzevq {
}
