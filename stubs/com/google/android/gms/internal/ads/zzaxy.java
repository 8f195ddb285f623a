// Stand-in for a Google Mobile Ads SDK internal type zzaxy (com.google.android.gms.internal.ads.zzaxy); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzaxy {
}
