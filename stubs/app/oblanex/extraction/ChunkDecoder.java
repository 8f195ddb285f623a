// Stand-in for a Play Core extraction task handler (ExtractorLooper's handler for f1_2 tasks).
package app.oblanex.extraction;

public class ChunkDecoder {
    public void a(f1_2 task) {
    }
}
