/*
 * Supplies message info only for classes assignable to zzhy. It obtains that info by calling zza
 * on the result of zzhy.zza for the class, passing zzhy.zze.zzc and two nulls, and casts the
 * result to MessageInfo.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.zzhy;

/**
 * Message info factory for proto messages.
 */
public final class MessageInfoFactory implements MessageInfoProvider {
  /**
   * Shared instance; the class keeps no state of its own.
   */
  public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

  @Override
  public final boolean isSupported(Class<?> clazz) {
    return zzhy.class.isAssignableFrom(clazz);
  }

  @Override
  public final MessageInfo getMessageInfo(Class<?> clazz) {
    if (!zzhy.class.isAssignableFrom(clazz)) {
      throw new IllegalArgumentException("Unsupported message type: " + clazz.getName());
    }

    try {
      return (MessageInfo)
          zzhy.zza(clazz
                  .asSubclass(zzhy.class))
              .zza(zzhy.zze.zzc, null, null);
    } catch (Exception e) {
      // Any failure in the reflective lookup or the cast, a ClassCastException included, is
      // rethrown unchecked with the class name attached.
      throw new RuntimeException("Unable to get message info for " + clazz.getName(), e);
    }
  }
}
