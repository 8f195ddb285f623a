// Stand-in for a Google Mobile Ads SDK internal type zzcvp (com.google.android.gms.internal.ads.zzcvp); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcvp {
}
