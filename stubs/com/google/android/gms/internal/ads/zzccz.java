// Stand-in for a Google Mobile Ads SDK internal type zzccz (com.google.android.gms.internal.ads.zzccz); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class zzccz {
    public static Executor zze;
}
