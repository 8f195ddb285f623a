// Stand-in for a Google Mobile Ads SDK internal type zzdts (com.google.android.gms.internal.ads.zzdts); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.util.zzd;
import java.util.regex.Pattern;

public class zzdts {
    public static Ret_zzdts_zzc zzc(zzdts p0) { return null; }
    public static Pattern zzd() { return null; }
}
