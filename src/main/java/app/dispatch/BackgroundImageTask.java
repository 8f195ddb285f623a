/*
 * Builds a background drawable for an overlay from a bitmap looked up through its nested config,
 * then posts a kind-0 DispatchRunnable through zzr.zza to set it as the overlay window's
 * background.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.internal.overlay.zzl;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.ads.internal.util.zzr;
import com.google.android.gms.ads.internal.zzs;

public final class BackgroundImageTask extends zzb {
  public final zzl overlay;

  public BackgroundImageTask(zzl overlay) {
    this.overlay = overlay;
  }

  @Override // com.google.android.gms.ads.internal.util.zzb
  public final void zza() {
    Bitmap bitmap = zzs.zzv().zza(this.overlay.zzc.zzo.zzf);
    // On a null bitmap nothing is posted and the background stays unchanged.
    if (bitmap != null) {
      Drawable drawable = zzs.zze().zzd(this.overlay.zzb, bitmap, this.overlay.zzc.zzo.zzd, this.overlay.zzc.zzo.zze);
      zzr.zza.post(new DispatchRunnable(this, drawable));
    }
  }
}
