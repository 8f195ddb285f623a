// Stand-in for a Google Mobile Ads SDK internal type zzfmg (com.google.android.gms.internal.ads.zzfmg); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzfmg {
}
