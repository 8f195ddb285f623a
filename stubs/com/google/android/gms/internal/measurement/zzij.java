// Stand-in for a Firebase measurement (protobuf-lite) internal type zzij (com.google.android.gms.internal.measurement.zzij): InvalidProtocolBufferException.
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public class zzij extends IOException {
}
