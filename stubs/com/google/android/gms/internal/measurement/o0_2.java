// Stand-in for a Firebase measurement (protobuf-lite) internal type o0_2 (com.google.android.gms.internal.measurement.o0_2): needs >= 4 constants (indices 0,1,3 written).
package com.google.android.gms.internal.measurement;

public enum o0_2 {
    A, B, C, D;
}
