// Stand-in for a Google Mobile Ads SDK internal type zzid (com.google.android.gms.internal.ads.zzid); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzid extends Exception {
}
