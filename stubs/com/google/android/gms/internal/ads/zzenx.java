// Stand-in for a Google Mobile Ads SDK internal type zzenx (com.google.android.gms.internal.ads.zzenx); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public interface zzenx {
}
