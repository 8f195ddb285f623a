// Stand-in for a Google Mobile Ads SDK internal type u3_2 (com.google.android.gms.internal.ads.u3_2); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class u3_2 {
    public Object e;
}
