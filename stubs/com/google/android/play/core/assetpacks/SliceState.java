// Stand-in for Play Core's extractor record of one pack slice and its chunks.
package com.google.android.play.core.assetpacks;

import java.util.List;

public class SliceState {
    public final String sliceId;
    public final String uncompressedHash;
    public final long size;
    public final List<ChunkState> chunks;
    public final int compressionFormat;
    public final int patchFormat;

    public SliceState(String sliceId, String uncompressedHash, long size, List<ChunkState> chunks, int compressionFormat, int patchFormat) {
        this.sliceId = sliceId;
        this.uncompressedHash = uncompressedHash;
        this.size = size;
        this.chunks = chunks;
        this.compressionFormat = compressionFormat;
        this.patchFormat = patchFormat;
    }
}
