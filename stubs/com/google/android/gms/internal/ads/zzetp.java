// Stand-in for a Google Mobile Ads SDK internal type zzetp (com.google.android.gms.internal.ads.zzetp); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzetp extends Exception {
}
