// Stand-in for a Google Mobile Ads SDK internal type be (com.google.android.gms.internal.ads.be); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.ads.nonagon.signalgeneration.zzx;

public class be implements com.google.android.gms.ads.nonagon.signalgeneration.zzf {
    public be(zzcmk p0, com.google.android.gms.ads.nonagon.signalgeneration.zzx p1, zzcts p2, zzdqa p3, zzcvt p4, zzeum p5, Object p6, Object p7) {}
}
