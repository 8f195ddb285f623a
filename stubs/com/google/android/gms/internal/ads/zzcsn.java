// Stand-in for a Google Mobile Ads SDK internal type zzcsn (com.google.android.gms.internal.ads.zzcsn); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcsn extends zzcqo {
    public zzdac zzo() { return null; }
}
