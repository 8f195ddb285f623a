// Stand-in for a Play Core extraction task handler (ExtractorLooper's handler for f1_2 tasks).
package com.google.android.play.core.assetpacks;

public class ChunkDecoder {
    public void a(f1_2 task) {
    }
}
