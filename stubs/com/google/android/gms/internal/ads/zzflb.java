// Stand-in for a Google Mobile Ads SDK internal type zzflb (com.google.android.gms.internal.ads.zzflb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzflb {
}
