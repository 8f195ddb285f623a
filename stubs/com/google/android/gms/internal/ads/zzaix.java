// Stand-in for a Google Mobile Ads SDK internal type zzaix (com.google.android.gms.internal.ads.zzaix); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzaix {
}
