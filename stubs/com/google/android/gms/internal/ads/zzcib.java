// Stand-in for a Google Mobile Ads SDK internal type zzcib (com.google.android.gms.internal.ads.zzcib); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzcib {
}
