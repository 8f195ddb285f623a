// Stand-in for a Google Mobile Ads SDK internal type zzjq (com.google.android.gms.internal.ads.zzjq); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzjq {
}
