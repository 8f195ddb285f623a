// Stand-in for a Google Mobile Ads SDK internal type zzaqe (com.google.android.gms.internal.ads.zzaqe); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzaqe {
}
