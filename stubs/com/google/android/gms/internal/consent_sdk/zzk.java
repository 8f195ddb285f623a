// Stand-in for a User Messaging Platform (consent SDK) internal type zzk (com.google.android.gms.internal.consent_sdk.zzk); only the members the bundled library files use.
package com.google.android.gms.internal.consent_sdk;

public class zzk {
    public Object zza() { return null; }
}
