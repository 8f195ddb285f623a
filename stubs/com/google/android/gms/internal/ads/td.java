// Stand-in for a Google Mobile Ads SDK internal type td (com.google.android.gms.internal.ads.td); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class td {
    public Object a;
    public Object b;
    public Object g;
}
