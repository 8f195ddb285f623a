// Stand-in for a Google Mobile Ads SDK internal type Fld_w3_2_f (com.google.android.gms.internal.ads.Fld_w3_2_f); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class Fld_w3_2_f {
    public void zzi(IOException p0) { }
}
