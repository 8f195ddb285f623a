package app.runtime;

import com.google.android.gms.internal.measurement.zzhi;
import com.google.android.gms.internal.measurement.zzhl;
import com.google.android.gms.internal.measurement.zzij;

/**
 * Implementation-level operations on proto messages of type T.
 */
public interface MessageSchema<T> {
  void makeImmutable(T message);

  void parseFrom(
      T targetMessage, InputReader input, zzhl extensionRegistry)
      throws zzij;

  boolean isEqual(T first, T second);

  /** Merges any already set fields from source into the target message. */
  void mergeFrom(T targetMessage, T sourceMessage);

  void writeTo(T message, MessageWriter writer) throws zzhi.zza;

  /**
   * Byte-array form of parseFrom that reads only the range from position to limit. Both overloads
   * signal malformed input with zzij.
   */
  void parseFrom(
      T message,
      byte[] data,
      int position,
      int limit,
      DecodeState state)
      throws zzij;

  /**
   * zza, zzb and zzd are used as they stand, and their roles are not stated by these signatures.
   */
  int zza(T message);

  T zza();

  int zzb(T message);

  boolean zzd(T message);
}
