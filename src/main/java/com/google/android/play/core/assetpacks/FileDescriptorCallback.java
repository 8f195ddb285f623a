/*
 * Passes the chunk file descriptor from the service's result bundle to the listener, after first
 * finishing the task on serviceConnection and logging, the same steps the base callback takes.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.internal.ads.ip;

public final class FileDescriptorCallback extends DownloadServiceCallback<ParcelFileDescriptor> {
    public FileDescriptorCallback(DownloadService downloadService, ip listener) {
        super(downloadService, listener);
    }

    @Override
    public final void onGetChunkFileDescriptor(Bundle bundle, Bundle bundle2) {
        this.service.serviceConnection.finishTask();
        DownloadService.LOG.log(Log.INFO, "onGetChunkFileDescriptor", new Object[0]);
        // A bundle without the "chunk_file_descriptor" key yields null, which is handed to the
        // listener unchanged.
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor");
        this.listener.c(parcelFileDescriptor);
    }
}
