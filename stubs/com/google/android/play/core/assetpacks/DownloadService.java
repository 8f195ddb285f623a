// Stand-in for Play Core's asset-pack service client (AssetPackServiceImpl): connections and the calls its callbacks make.
package com.google.android.play.core.assetpacks;

import com.google.android.gms.internal.ads.PlayCoreLogger;

import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadService {
    public static final PlayCoreLogger LOG = new PlayCoreLogger("AssetPackServiceImpl", 3);
    public final ServiceConnectionManager serviceConnection = new ServiceConnectionManager();
    public final ServiceConnectionManager keepAliveConnection = new ServiceConnectionManager();
    public final AtomicBoolean keepingAlive = new AtomicBoolean();
    public final String packageName;

    public DownloadService(String packageName) {
        this.packageName = packageName;
    }

    public void handleSuccess() {
    }

    public void keepAlive() {
    }

    /**
     * This does nothing here, whereas Play Core's client passes the completion to the asset pack
     * service.
     */
    public void notifyModuleCompleted(int sessionId, String moduleName, int retries) {
    }
}
