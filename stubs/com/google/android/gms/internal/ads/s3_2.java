// Stand-in for a Google Mobile Ads SDK internal type s3_2 (com.google.android.gms.internal.ads.s3_2); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class s3_2 implements Runnable {
    public s3_2(app.fragment.FragmentStore p0) {}
    public void run() { }
}
