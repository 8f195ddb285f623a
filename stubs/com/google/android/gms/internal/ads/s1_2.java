// Stand-in for a Google Mobile Ads SDK internal type s1_2 (com.google.android.gms.internal.ads.s1_2); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.Task;

public class s1_2 implements Runnable {
    public s1_2(app.ads.bridge.CallbackAdapter p0, zzbol p1) {}
    public s1_2(app.ads.bridge.CallbackAdapter p0, String p1) {}
    public s1_2(app.fragment.FragmentStore p0, zzazm p1) {}
    public s1_2(o30 p0, zzji p1) {}
    public s1_2(app.tasks.TaskContinuationListener p0, com.google.android.gms.tasks.Task p1) {}
    public void run() { }
}
