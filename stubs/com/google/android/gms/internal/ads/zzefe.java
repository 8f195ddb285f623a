// Stand-in for a Google Mobile Ads SDK internal type zzefe (com.google.android.gms.internal.ads.zzefe); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzefe {
}
