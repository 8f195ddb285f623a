package ads.callback;

import com.google.android.gms.ads.internal.util.zzau;
import com.google.android.gms.internal.ads.zzflb;

/**
 * Runnable that passes a zzflb item to one of two zzau callbacks, chosen by mode.
 */
public final class AdsItemRunnable implements Runnable {
    // Dispatches which item runnable to execute.
    public final int mode;
    // Target zzau to invoke callbacks on.
    public final zzau target;
    // Ad item to pass as the callback argument.
    public final zzflb item;

    public AdsItemRunnable(zzau target, zzflb item, int mode) {
        this.mode = mode;
        if (mode == 1) {
            this.target = target;
            this.item = item;
        } else {
            this.target = target;
            this.item = item;
        }
    }

    @Override
    public final void run() {
        // Mode 0 hands the item to zzi. Every other value, including 1, hands it to zzl. The item
        // is passed exactly as stored in the constructor.
        switch (this.mode) {
            case 0:
                this.target.zzi(this.item);
                return;
            default:
                this.target.zzl(this.item);
                return;
        }
    }
}
