/*
 * Answers a start-download callback by building AssetPackStates from the returned bundle, limited
 * to the module names given at construction, and passing them to the listener.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import com.google.android.gms.internal.ads.ip;

import java.util.List;

/**
 * Response that builds download info for the given module names.
 */
public final class DownloadInfoByNames extends DownloadServiceCallback<AssetPackStates> {
    public final ProgressStore infoSource;
    public final List<String> moduleNames;

    public DownloadInfoByNames(DownloadService service, ip listener, ProgressStore infoSource, List list) {
        super(service, listener);
        this.infoSource = infoSource;
        this.moduleNames = list;
    }

    @Override
    public final void onStartDownload(int i, Bundle bundle) {
        // Base handling runs before the states are built and delivered.
        super.onStartDownload(i, bundle);
        listener.c(AssetPackStates.fromBundle(bundle, infoSource, moduleNames, CallbackParser.DEFAULT));
    }
}
