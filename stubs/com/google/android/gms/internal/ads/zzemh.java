// Stand-in for a Google Mobile Ads SDK internal type zzemh (com.google.android.gms.internal.ads.zzemh); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzemh {
}
