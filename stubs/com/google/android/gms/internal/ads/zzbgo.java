// Stand-in for a Google Mobile Ads SDK internal type zzbgo (com.google.android.gms.internal.ads.zzbgo); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import com.google.android.gms.ads.internal.util.zzb;

public class zzbgo {
    public q.e_2 zzc() { return null; }
    public void zzb(Activity p0) { }
}
