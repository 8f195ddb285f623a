// Stand-in for a Google Mobile Ads SDK internal type zzevr (com.google.android.gms.internal.ads.zzevr); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzevr {
    public void zzc() { }
}
