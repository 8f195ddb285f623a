// Stand-in for a User Messaging Platform (consent SDK) internal type zzbe (com.google.android.gms.internal.consent_sdk.zzbe); only the members the bundled library files use.
package com.google.android.gms.internal.consent_sdk;

public class zzbe {
}
