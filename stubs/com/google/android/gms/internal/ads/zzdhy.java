// Stand-in for a Google Mobile Ads SDK internal type zzdhy (com.google.android.gms.internal.ads.zzdhy); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

public class zzdhy {
    public void zze(ViewGroup p0) { }
}
