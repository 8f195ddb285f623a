// Stand-in for a Google Mobile Ads SDK internal type zzd (com.google.android.gms.ads.internal.util.zzd); only the members the bundled library files use.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public class zzd {
    public static void zza(Context p0) { }
}
