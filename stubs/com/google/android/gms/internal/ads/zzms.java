// Stand-in for a Google Mobile Ads SDK internal type zzms (com.google.android.gms.internal.ads.zzms); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzms {
}
