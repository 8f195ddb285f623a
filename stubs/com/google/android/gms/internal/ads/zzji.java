// Stand-in for a Google Mobile Ads SDK internal type zzji (com.google.android.gms.internal.ads.zzji); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzji {
}
