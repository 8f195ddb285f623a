/*
 * Mirrors network availability into zzr. onAvailable stores true and onLost stores false, each
 * while holding the zzr class lock.
 */
package ads.callback;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.gms.ads.internal.util.zzr;

/**
 * ConnectivityManager callback that records the network availability flag.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        // Locking on zzr.class means the two callbacks in this class never write the flag at the
        // same time.
        synchronized (zzr.class) {
            zzr.zzr(true);
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized (zzr.class) {
            zzr.zzr(false);
        }
    }
}
