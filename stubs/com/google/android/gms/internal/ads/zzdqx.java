// Stand-in for a Google Mobile Ads SDK internal type zzdqx (com.google.android.gms.internal.ads.zzdqx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdqx {
}
