// Stand-in for a Google Mobile Ads SDK internal type zzazx (com.google.android.gms.internal.ads.zzazx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzazx {
}
