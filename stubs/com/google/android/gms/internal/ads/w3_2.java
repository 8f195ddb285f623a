// Stand-in for a Google Mobile Ads SDK internal type w3_2 (com.google.android.gms.internal.ads.w3_2); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class w3_2 {
    public Fld_w3_2_f f;
}
