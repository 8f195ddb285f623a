/*
 * Handles an error callback: it ends the pending service task, logs the error code and, while
 * retries remain, calls notifyModuleCompleted again for the same session and module with the count
 * lowered by one.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.ip;

/**
 * Response which will retry notifyModuleCompleted on failure.
 */
public final class ModuleCompletionRetry extends DownloadServiceCallback<Void> {
    public final DownloadService owner;
    public final int sessionId;
    public final String moduleName;
    public final int retries;

    public ModuleCompletionRetry(DownloadService service, ip listener, int sessionId, String moduleName, int retries) {
        super(service, listener);
        this.owner = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.retries = retries;
    }

    @Override
    public final void onError(Bundle extras) {
        // The task ends before any retry starts.
        this.owner.serviceConnection.finishTask();
        int errorCode = extras.getInt("error_code");
        DownloadService.LOG.log(Log.ERROR, "onError(%d), retrying notifyModuleCompleted...", new Object[]{Integer.valueOf(errorCode)});
        // Example: a retries value of 2 sends a new call with 1, while a callback holding 0 only
        // logs.
        int i = this.retries;
        if (i > 0) {
            this.owner.notifyModuleCompleted(this.sessionId, this.moduleName, i - 1);
        }
    }
}
