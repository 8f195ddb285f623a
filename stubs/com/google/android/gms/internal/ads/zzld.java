// Stand-in for a Google Mobile Ads SDK internal type zzld (com.google.android.gms.internal.ads.zzld); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzld {
}
