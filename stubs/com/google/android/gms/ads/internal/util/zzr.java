// Stand-in for a Google Mobile Ads SDK internal type zzr (com.google.android.gms.ads.internal.util.zzr); only the members the bundled library files use.
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

public class zzr {
    public static Handler zza;
    public static Object zzQ(Uri p0) { return null; }
    public static void zzr(boolean p0) { }
    public static Object zzp(com.google.android.gms.ads.internal.util.zzr p0) { return null; }
    public static void zzq(com.google.android.gms.ads.internal.util.zzr p0, String p1) { }
    public static String zzT(Context p0) { return null; }
}
