// Stand-in for a Google Mobile Ads SDK internal type zzbfq (com.google.android.gms.internal.ads.zzbfq); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

public class zzbfq {
    public static FlagKey<String> zzaz;
    public static FlagKey<String> zzbJ;
    public static FlagKey<Boolean> zzer;
    public static FlagKey<Boolean> zzfv;
}
