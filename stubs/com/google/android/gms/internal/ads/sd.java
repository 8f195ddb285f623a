// Stand-in for a Google Mobile Ads SDK internal type sd (com.google.android.gms.internal.ads.sd); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class sd {
    public Object e;
}
