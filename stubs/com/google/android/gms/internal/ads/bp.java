// Stand-in for a Google Mobile Ads SDK internal type bp (com.google.android.gms.internal.ads.bp); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class bp implements zzevq {
    public Object a;
    public Object b;
}
