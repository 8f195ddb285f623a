// Stand-in for com.google.android.play.core.assetpacks.AssetPackState (Play Core asset packs).
package com.google.android.play.core.assetpacks;

/**
 * Only these five values are kept, unlike Play Core's AssetPackState, which also reports
 * transferProgressPercentage.
 */
public final class AssetPackState {
    private final String name;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    public AssetPackState(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public int errorCode() {
        return errorCode;
    }

    public String name() {
        return name;
    }

    public int status() {
        return status;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }
}
