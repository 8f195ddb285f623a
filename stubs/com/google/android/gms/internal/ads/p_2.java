// Stand-in for a Google Mobile Ads SDK internal type p_2 (com.google.android.gms.internal.ads.p_2); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class p_2 {
    public zzqm w;
    public Object p;
    public long x;
    public boolean y;
    public long D;
    public int z;
    public Fld_p_2_g g;
    public boolean t;
    public void e() { }
}
