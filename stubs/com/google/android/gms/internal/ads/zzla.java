// Stand-in for a Google Mobile Ads SDK internal type zzla (com.google.android.gms.internal.ads.zzla); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzla {
}
