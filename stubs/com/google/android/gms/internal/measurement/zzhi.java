// Stand-in for a Firebase measurement (protobuf-lite) internal type zzhi (com.google.android.gms.internal.measurement.zzhi): CodedOutputStream.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzhi {

    public static class zza extends IOException {
    }
}
