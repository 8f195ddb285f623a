// Stand-in for com.google.android.play.core.assetpacks.AssetPackState (Play Core asset packs), under
// the short names the app calls: c = bytesDownloaded, f = errorCode, g = name, h = status,
// i = totalBytesToDownload.
package com.google.android.play.core.assetpacks;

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

    public long c() {
        return bytesDownloaded;
    }

    public int f() {
        return errorCode;
    }

    public String g() {
        return name;
    }

    public int h() {
        return status;
    }

    public long i() {
        return totalBytesToDownload;
    }
}
