// Stand-in for a Google Mobile Ads SDK internal type zzeqh (com.google.android.gms.internal.ads.zzeqh); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzeqh {
}
