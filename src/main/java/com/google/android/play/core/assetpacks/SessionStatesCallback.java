/*
 * Handles the session-states reply: after finishing the main connection task and logging, it
 * parses each bundle into a pack state map for the service's package, takes the first pack state,
 * and keeps the names of packs whose status passes z10.d. The kept names, possibly none, are
 * handed to listener.c.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.ip;
import com.google.android.gms.internal.ads.z10;

import java.util.ArrayList;
import java.util.List;

public final class SessionStatesCallback extends DownloadServiceCallback<List<String>> {
    public final DownloadService downloadService;

    public SessionStatesCallback(DownloadService downloadService, ip listener) {
        super(downloadService, listener);
        this.downloadService = downloadService;
    }

    @Override
    public final void onGetSessionStates(List<Bundle> list) {
        // Repeats the base handler's bookkeeping instead of calling super.
        this.service.serviceConnection.finishTask();
        DownloadService.LOG.log(Log.INFO, "onGetSessionStates", new Object[0]);
        DownloadService downloadService = this.downloadService;
        ArrayList arrayList = new ArrayList();
        for (Bundle bundle : list) {
            // A fresh empty list is passed for each bundle.
            PackStateMap packStates = (PackStateMap) AssetPackStates.parse(bundle, downloadService.packageName, new ArrayList(), CallbackParser.DEFAULT);
            // Only the first value in the map's iteration order is used, and next() throws
            // NoSuchElementException if the map is empty.
            AssetPackState assetPackState = packStates.states.values().iterator().next();
            if (assetPackState == null) {
                DownloadService.LOG.log(Log.ERROR, "onGetSessionStates: Bundle contained no pack.", new Object[0]);
            }
            if (z10.d(assetPackState.status())) {
                arrayList.add(assetPackState.name());
            }
        }
        this.listener.c(arrayList);
    }
}
