// Stand-in for a Google Mobile Ads SDK internal type zzbol (com.google.android.gms.internal.ads.zzbol); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbol {
}
