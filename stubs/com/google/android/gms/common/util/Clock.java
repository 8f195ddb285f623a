// Stand-in for Play services common type Clock (com.google.android.gms.common.util.Clock): return type of zzs.zzj() (assumed link; real public interface).
package com.google.android.gms.common.util;

public interface Clock {
    long elapsedRealtime();
    long currentTimeMillis();
    long nanoTime();
}
