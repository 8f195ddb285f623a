// Stand-in for a Google Mobile Ads SDK internal type zzcvt (com.google.android.gms.internal.ads.zzcvt); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcvt {
}
