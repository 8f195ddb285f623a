/*
 * Holds a zzau and a mode so that run() can later call one of two callbacks on it. Mode 0 calls
 * zzr().
 */
package ads.callback;

import com.google.android.gms.ads.internal.util.zzau;

/**
 * Runnable that invokes one of two zzau callbacks, chosen by mode.
 */
public final class AdsStateRunnable implements Runnable {
    public final int mode;
    public final zzau target;

    public AdsStateRunnable(zzau target, int mode) {
        this.mode = mode;
        if (mode == 1) {
            this.target = target;
        } else {
            this.target = target;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.target.zzr();
                return;
            // Every mode except 0 lands here and calls zzg(), including 1 and negative values.
            default:
                this.target.zzg();
                return;
        }
    }
}
