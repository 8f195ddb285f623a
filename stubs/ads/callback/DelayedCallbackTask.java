// Stand-in for a Google Mobile Ads SDK internal type DelayedCallbackTask (ads.callback.DelayedCallbackTask); only the members the bundled library files use.
package ads.callback;

import com.google.android.gms.internal.ads.zzbol;
import com.google.android.gms.internal.ads.zzbpp;
import com.google.android.gms.internal.ads.zzbpq;

public class DelayedCallbackTask implements Runnable {
    public DelayedCallbackTask(zzbpq p0, zzbpp p1, zzbol p2) {}
    public void run() { }
}
