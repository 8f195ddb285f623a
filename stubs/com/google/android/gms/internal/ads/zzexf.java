// Stand-in for a Google Mobile Ads SDK internal type zzexf (com.google.android.gms.internal.ads.zzexf); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzexf {
}
