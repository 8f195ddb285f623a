// Stand-in for a Google Mobile Ads SDK internal type zzag (com.google.android.gms.internal.ads.zzag): DelegatingCallback only (assignment of DC methods to its 20 zz interfaces is a guess).
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzag {
    JSONObject zzc_2();
}
