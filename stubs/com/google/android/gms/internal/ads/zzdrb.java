// Stand-in for a Google Mobile Ads SDK internal type zzdrb (com.google.android.gms.internal.ads.zzdrb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdrb {
}
