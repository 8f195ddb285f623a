// Stand-in for a Google Mobile Ads SDK internal type zzeqi (com.google.android.gms.internal.ads.zzeqi): CallbackAdapter only.
package com.google.android.gms.internal.ads;

public interface zzeqi {
    zzcvp zza(zzeqh p0);
}
