// Stand-in for a Google Mobile Ads SDK internal type zzdlt (com.google.android.gms.internal.ads.zzdlt); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzdlt {
}
