// Stand-in for a Google Mobile Ads SDK internal type zzfgu (com.google.android.gms.internal.ads.zzfgu); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfgu {
}
