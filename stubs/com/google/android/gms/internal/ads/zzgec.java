// Stand-in for a Google Mobile Ads SDK internal type zzgec (com.google.android.gms.internal.ads.zzgec); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzgec {
    public static String zza(Context p0) { return null; }
}
