/*
 * Holds two lookup tables from an enum's ordinal to a small case number. Both are filled once,
 * when the class initializes. A switch can then branch on the table entry instead of on the
 * constant itself. Any slot never assigned keeps 0, which matches no case label.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.zzil;

/**
 * Maps enum ordinals to the case labels used by switches over these enums.
 */
public final class EnumSwitchMap {
  public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzil = new int[zzil.values().length];
  public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$o0_2;

  static {
    try {
      // Each assignment is guarded on its own. If a constant is missing from zzil at run time, the
      // NoSuchFieldError is swallowed and that slot stays 0, while the other slots still get their
      // labels.
      $SwitchMap$com$google$android$gms$internal$measurement$zzil[zzil.BYTE_STRING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzil[zzil.MESSAGE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$zzil[zzil.STRING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$google$android$gms$internal$measurement$o0_2 =
        new int[com.google.android.gms.internal.measurement.o0_2.values().length];
    try {
      // Slots in this table are set by raw ordinal; for example, the constant at ordinal 3 gets
      // label 1 and the one at ordinal 0 gets label 3.
      $SwitchMap$com$google$android$gms$internal$measurement$o0_2[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$o0_2[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$measurement$o0_2[0] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
