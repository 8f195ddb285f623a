// Stand-in for a Firebase measurement (protobuf-lite) internal type zzj (com.google.android.gms.internal.measurement.zzj): ExecutorFactory implements.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface zzj {
    ExecutorService zza(ThreadFactory p0, int p1);
    ExecutorService zza(int p0);
}
