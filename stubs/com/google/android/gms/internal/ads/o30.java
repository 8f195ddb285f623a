// Stand-in for a Google Mobile Ads SDK internal type o30 (com.google.android.gms.internal.ads.o30); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class o30 {
    public Fld_o30_e e;
}
