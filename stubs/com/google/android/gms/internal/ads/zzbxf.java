// Stand-in for a Google Mobile Ads SDK internal type zzbxf (com.google.android.gms.internal.ads.zzbxf); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbxf {
}
