package ads.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.internal.ads.zzccm;

/**
 * Receiver that calls zzccm.zzg() and zzd.zza(context) on every broadcast it gets.
 */
public final class AdsInitReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Runs for every broadcast without checking the intent's action. zzccm.zzg always runs
        // before zzd.zza.
        zzccm.zzg();
        zzd.zza(context);
    }
}
