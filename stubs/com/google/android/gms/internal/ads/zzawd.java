// Stand-in for a Google Mobile Ads SDK internal type zzawd (com.google.android.gms.internal.ads.zzawd); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzawd {
}
