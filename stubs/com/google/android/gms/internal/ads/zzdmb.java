// Stand-in for a Google Mobile Ads SDK internal type zzdmb (com.google.android.gms.internal.ads.zzdmb); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdmb extends zzcqo {
}
