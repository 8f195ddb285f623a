// Stand-in for a Google Mobile Ads SDK internal type zzdit (com.google.android.gms.internal.ads.zzdit); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdit {
}
