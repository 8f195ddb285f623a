// Stand-in for Play Core's extractor record of one slice chunk.
package app.oblanex.extraction;

public class ChunkState {
    public boolean downloaded;

    public ChunkState(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
