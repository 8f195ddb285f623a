// Stand-in for a Google Mobile Ads SDK internal type zzekk (com.google.android.gms.internal.ads.zzekk); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import com.google.android.gms.ads.internal.util.zzb;
import java.util.List;

public class zzekk {
    public zzfla zzb(String p0, List p1, Bundle p2) { return null; }
}
