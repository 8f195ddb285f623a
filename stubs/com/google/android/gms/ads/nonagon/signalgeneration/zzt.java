// Stand-in for a Google Mobile Ads SDK internal type zzt (com.google.android.gms.ads.nonagon.signalgeneration.zzt); only the members the bundled library files use.
package com.google.android.gms.ads.nonagon.signalgeneration;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.internal.ads.zzdlt;

public class zzt {
    public void zzd(zzdlt[] p0) { }
}
