// Stand-in for a Google Mobile Ads SDK internal type zzab (com.google.android.gms.ads.internal.util.zzab); only the members the bundled library files use.
package com.google.android.gms.ads.internal.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;
import com.google.android.gms.ads.internal.zzs;

public class zzab {
    public static WindowInsets zzs(Activity p0, View p1, WindowInsets p2) { return null; }
}
