// Stand-in for a Google Mobile Ads SDK internal type zzcix (com.google.android.gms.internal.ads.zzcix); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class zzcix {
    public void zzu(Map p0) { }
}
