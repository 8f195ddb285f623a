// Stand-in for a Google Mobile Ads SDK internal type FlagKey (com.google.android.gms.internal.ads.FlagKey): placeholder name: type of zzbfq.* flag constants.
package com.google.android.gms.internal.ads;

public class FlagKey<T> {
}
