// Stand-in for a Google Mobile Ads SDK internal type zzajt (com.google.android.gms.internal.ads.zzajt); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzajt {
}
