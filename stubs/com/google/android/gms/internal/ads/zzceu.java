// Stand-in for a Google Mobile Ads SDK internal type zzceu (com.google.android.gms.internal.ads.zzceu); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzceu {
    public void zze(String p0, Map p1) { }
}
