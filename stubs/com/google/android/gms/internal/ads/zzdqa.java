// Stand-in for a Google Mobile Ads SDK internal type zzdqa (com.google.android.gms.internal.ads.zzdqa); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdqa {
    public zzdqa() {}
}
