// Stand-in for a Google Mobile Ads SDK internal type zzcmk (com.google.android.gms.internal.ads.zzcmk); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcmk {
}
