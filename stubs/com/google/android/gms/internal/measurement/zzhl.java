// Stand-in for a Firebase measurement (protobuf-lite) internal type zzhl (com.google.android.gms.internal.measurement.zzhl): ExtensionRegistryLite.
package com.google.android.gms.internal.measurement;

public class zzhl {
}
