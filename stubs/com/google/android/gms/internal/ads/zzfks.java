// Stand-in for a Google Mobile Ads SDK internal type zzfks (com.google.android.gms.internal.ads.zzfks); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class zzfks {
    public static zzfla zza(Object p0) { return null; }
    public static Object zzq(Future p0) throws java.util.concurrent.ExecutionException { return null; }
}
