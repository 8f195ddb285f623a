// Stand-in for a Google Mobile Ads SDK internal type zzbpp (com.google.android.gms.internal.ads.zzbpp); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbpp {
}
