// Stand-in for a Google Mobile Ads SDK internal type zzxi (com.google.android.gms.internal.ads.zzxi); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzxi extends Exception {
}
