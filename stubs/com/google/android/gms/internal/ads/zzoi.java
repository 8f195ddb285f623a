// Stand-in for a Google Mobile Ads SDK internal type zzoi (com.google.android.gms.internal.ads.zzoi); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzoi {
}
