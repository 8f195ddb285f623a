// Stand-in for a Google Mobile Ads SDK internal type zzazz (com.google.android.gms.internal.ads.zzazz); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzazz {
}
