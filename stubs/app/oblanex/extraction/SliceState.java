// Stand-in for Play Core's extractor record of one pack slice and its chunks.
package app.oblanex.extraction;

import java.util.List;

public class SliceState {
    public final String sliceId;
    public final String compressionFormat;
    public final long size;
    public final List<ChunkState> chunks;
    public final int chunkIndex;
    public final int patchFormat;

    public SliceState(String sliceId, String compressionFormat, long size, List<ChunkState> chunks, int chunkIndex, int patchFormat) {
        this.sliceId = sliceId;
        this.compressionFormat = compressionFormat;
        this.size = size;
        this.chunks = chunks;
        this.chunkIndex = chunkIndex;
        this.patchFormat = patchFormat;
    }
}
