// Stand-in for a Google Mobile Ads SDK internal type q10 (com.google.android.gms.internal.ads.q10); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class q10 {
}
