// Stand-in for a Google Mobile Ads SDK internal type zzflz (com.google.android.gms.internal.ads.zzflz); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzflz {
}
