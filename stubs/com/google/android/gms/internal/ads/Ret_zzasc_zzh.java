// Stand-in for a Google Mobile Ads SDK internal type Ret_zzasc_zzh (com.google.android.gms.internal.ads.Ret_zzasc_zzh); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.view.Surface;
import com.google.android.gms.ads.internal.overlay.zzl;

public class Ret_zzasc_zzh {
    public void zzl(zzajt p0) { }
    public void zzo(Surface p0) { }
}
