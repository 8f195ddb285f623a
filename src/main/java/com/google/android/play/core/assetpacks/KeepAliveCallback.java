/*
 * Keep-alive reply handler: after the base class finishes the keep-alive task and logs, it clears
 * the service's keepingAlive flag, warning if the flag was already false, and starts another
 * keep-alive round when the reply's keep_alive value is true.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.ip;

public final class KeepAliveCallback extends DownloadServiceCallback<Void> {
    public final DownloadService downloadService;

    public KeepAliveCallback(DownloadService downloadService, ip listener) {
        super(downloadService, listener);
        this.downloadService = downloadService;
    }

    @Override
    public final void onKeepAlive(Bundle bundle, Bundle bundle2) {
        super.onKeepAlive(bundle, bundle2);
        // compareAndSet clears the flag in one atomic step; false means the flag was not set when
        // the reply arrived.
        if (!this.downloadService.keepingAlive.compareAndSet(true, false)) {
            DownloadService.LOG.log(Log.WARN, "Expected keepingAlive to be true, but was false.", new Object[0]);
        }
        if (bundle.getBoolean("keep_alive")) {
            this.downloadService.keepAlive();
        }
    }
}
