/*
 * Answers a download-info request: it ends the pending service task, logs the call, and converts
 * the submitted extras into AssetPackStates with the stored converter before passing them to the
 * listener.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.ip;

import java.util.ArrayList;

/**
 * Response to a download info request.
 */
public final class DownloadInfoRequest extends DownloadServiceCallback<AssetPackStates> {
    public final ProgressStore infoSource;
    public final InfoConverter converter;

    public DownloadInfoRequest(DownloadService service, ip listener, ProgressStore infoSource, InfoConverter converter) {
        super(service, listener);
        this.infoSource = infoSource;
        this.converter = converter;
    }

    @Override
    public final void onRequestDownloadInfo(Bundle submittedExtras, Bundle returnedExtras) {
        // Ending the task first means it is released even if the conversion below throws.
        service.serviceConnection.finishTask();
        DownloadService.LOG.log(Log.INFO, "onRequestDownloadInfo()", new Object[0]);
        // An empty name list is passed here, so no module names are supplied to the conversion.
        listener.c(AssetPackStates.fromBundle(submittedExtras, infoSource, new ArrayList(), converter));
    }
}
