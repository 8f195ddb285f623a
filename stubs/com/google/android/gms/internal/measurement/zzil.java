// Stand-in for a Firebase measurement (protobuf-lite) internal type zzil (com.google.android.gms.internal.measurement.zzil): JavaType.
package com.google.android.gms.internal.measurement;

public enum zzil {
    VOID, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE;
}
