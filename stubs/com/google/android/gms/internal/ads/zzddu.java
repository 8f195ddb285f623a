// Stand-in for a Google Mobile Ads SDK internal type zzddu (com.google.android.gms.internal.ads.zzddu); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzddu extends zzcsn {
}
