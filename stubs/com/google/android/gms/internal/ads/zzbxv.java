// Stand-in for a Google Mobile Ads SDK internal type zzbxv (com.google.android.gms.internal.ads.zzbxv); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbxv {
}
