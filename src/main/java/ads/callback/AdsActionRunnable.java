/*
 * Wraps a zzau and a mode so that one callback on it can be posted as a Runnable and run later.
 * The mode is fixed at construction, and run() uses it to choose zzk(), zzj() or zzn().
 */
package ads.callback;

import com.google.android.gms.ads.internal.util.zzau;

/**
 * Runnable that invokes one of three zzau callbacks, chosen by mode.
 */
public final class AdsActionRunnable implements Runnable {
    public final int mode;
    public final zzau target;

    public AdsActionRunnable(zzau target, int mode) {
        this.mode = mode;
        if (mode == 1) {
            this.target = target;
        } else if (mode != 2) {
            this.target = target;
        } else {
            this.target = target;
        }
    }

    @Override
    public final void run() {
        // Mode 0 calls zzk() and mode 1 calls zzj(). Every other value, mode 2 and out-of-range
        // values alike, falls to default and calls zzn().
        switch (this.mode) {
            case 0:
                this.target.zzk();
                return;
            case 1:
                this.target.zzj();
                return;
            default:
                this.target.zzn();
                return;
        }
    }
}
