// Stand-in for a User Messaging Platform (consent SDK) internal type zzch (com.google.android.gms.internal.consent_sdk.zzch); only the members the bundled library files use.
package com.google.android.gms.internal.consent_sdk;

public class zzch {
    public static void zza(zzbe p0, String p1) { }
}
