// Stand-in for Play Core's extractor record of one pack: name, version, status, size and slices.
package com.google.android.play.core.assetpacks;

import java.util.List;

public class PackStatus {
    public final String packName;
    public final long version;
    public int status;
    public final long totalBytes;
    public final List<SliceState> slices;

    public PackStatus(String packName, long version, int status, long totalBytes, List<SliceState> slices) {
        this.packName = packName;
        this.version = version;
        this.status = status;
        this.totalBytes = totalBytes;
        this.slices = slices;
    }
}
