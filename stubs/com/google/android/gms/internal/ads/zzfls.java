// Stand-in for a Google Mobile Ads SDK internal type zzfls (com.google.android.gms.internal.ads.zzfls); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public abstract class zzfls {
}
