/*
 * Looks up the host app's version code from the package manager on first request and caches it;
 * while lookups fail, each call tries again.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.internal.ads.PlayCoreLogger;

/**
 * Retrieves the version code of the host app.
 */
public final class PackageStateCache {
    public static final PlayCoreLogger LOG = new PlayCoreLogger("PackageStateCache", 3);
    public final Context context;
    /**
     * -1 means not yet known; it stays -1 after a failed lookup so the next call retries.
     */
    public int versionCode = -1;

    public final synchronized int getVersionCode() {
        if (this.versionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                // Flags of 0 ask only for the basic PackageInfo.
                this.versionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // On failure the method still returns -1.
                LOG.log(Log.ERROR, "The current version of the app could not be retrieved", new Object[0]);
            }
        }
        return this.versionCode;
    }

    public PackageStateCache(Context context) {
        this.context = context;
    }
}
