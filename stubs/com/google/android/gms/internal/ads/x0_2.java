// Stand-in for a Google Mobile Ads SDK internal type x0_2 (com.google.android.gms.internal.ads.x0_2); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class x0_2 implements Runnable {
    public x0_2(app.fragment.FragmentStore p0, zzazm p1) {}
    public void run() { }
}
