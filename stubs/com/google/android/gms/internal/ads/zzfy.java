// Stand-in for a Google Mobile Ads SDK internal type zzfy (com.google.android.gms.internal.ads.zzfy); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;

public class zzfy {
    public Method zzp(String p0, String p1) { return null; }
}
