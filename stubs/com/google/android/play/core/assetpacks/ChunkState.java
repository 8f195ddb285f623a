// Stand-in for Play Core's extractor record of one slice chunk.
package com.google.android.play.core.assetpacks;

public class ChunkState {
    public boolean downloaded;

    public ChunkState(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
