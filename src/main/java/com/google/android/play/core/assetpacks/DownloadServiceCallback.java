/*
 * Base handler for replies from the download service: each handler first marks the pending task on
 * one of the service's two connections as finished, then logs the call. onKeepAlive finishes the
 * task on the keep-alive connection and every other handler finishes it on the main service
 * connection. Of these handlers only onError passes a result on, giving the listener an
 * AssetPackException with the bundle's error code; KeepAliveCallback and SessionStatesCallback
 * override handlers to act on the replies.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.ads.ip;

import internal.ServiceCallbackStub;

import java.util.List;

/**
 * Base service callback that logs each call; subclasses handle the results.
 */
public class DownloadServiceCallback<T> extends ServiceCallbackStub {
    /**
     * Supplies the two connections that are finished and the logger that is used.
     */
    public final DownloadService service;
    public final ip listener;

    // The overloads differ only by an unused marker parameter.
    public DownloadServiceCallback(DownloadService downloadService, ip listener, byte[] marker) {
        this.service = downloadService;
        this.listener = listener;
    }

    public DownloadServiceCallback(DownloadService downloadService, ip listener, char[] marker) {
        this.service = downloadService;
        this.listener = listener;
    }

    public DownloadServiceCallback(DownloadService downloadService, ip listener, int[] marker) {
        this.service = downloadService;
        this.listener = listener;
    }

    public DownloadServiceCallback(DownloadService downloadService, ip listener) {
        this.service = downloadService;
        this.listener = listener;
    }

    @Override
    public void onError(Bundle bundle) {
        // Finishing first means the task is marked done even if the listener call throws.
        this.service.serviceConnection.finishTask();
        // Bundle.getInt returns 0 when the key is absent, so a reply without a code reports error
        // 0.
        int errorCode = bundle.getInt("error_code");
        DownloadService.LOG.log(Log.ERROR, "onError(%d)", new Object[]{Integer.valueOf(errorCode)});
        this.listener.b(new AssetPackException(errorCode));
    }

    @Override
    public void onGetChunkFileDescriptor(Bundle bundle, Bundle bundle2) {
        this.service.serviceConnection.finishTask();
        DownloadService.LOG.log(Log.INFO, "onGetChunkFileDescriptor", new Object[0]);
    }

    @Override
    public void onGetSessionStates(List<Bundle> list) {
        this.service.serviceConnection.finishTask();
        DownloadService.LOG.log(Log.INFO, "onGetSessionStates", new Object[0]);
    }

    @Override
    public void onKeepAlive(Bundle bundle, Bundle bundle2) {
        // Keep-alive replies belong to the separate keep-alive connection, not the main one.
        this.service.keepAliveConnection.finishTask();
        // getBoolean returns false when the key is missing.
        DownloadService.LOG.log(Log.INFO, "onKeepAlive(%b)", new Object[]{Boolean.valueOf(bundle.getBoolean("keep_alive"))});
    }

    @Override
    public void onRequestDownloadInfo(Bundle bundle, Bundle bundle2) {
        this.service.serviceConnection.finishTask();
        DownloadService.LOG.log(Log.INFO, "onRequestDownloadInfo()", new Object[0]);
    }

    @Override
    public void onStartDownload(int sessionId, Bundle bundle) {
        this.service.serviceConnection.finishTask();
        DownloadService.LOG.log(Log.INFO, "onStartDownload(%d)", new Object[]{Integer.valueOf(sessionId)});
    }
}
