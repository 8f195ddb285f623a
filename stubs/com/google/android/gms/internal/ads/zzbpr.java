// Stand-in for a Google Mobile Ads SDK internal type zzbpr (com.google.android.gms.internal.ads.zzbpr); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbpr {
}
