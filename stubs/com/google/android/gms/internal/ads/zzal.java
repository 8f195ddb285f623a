// Stand-in for a Google Mobile Ads SDK internal type zzal (com.google.android.gms.internal.ads.zzal); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzal extends Exception {
}
