// Stand-in for a Google Mobile Ads SDK internal type zzx (com.google.android.gms.ads.nonagon.signalgeneration.zzx); only the members the bundled library files use.
package com.google.android.gms.ads.nonagon.signalgeneration;

public class zzx {
}
