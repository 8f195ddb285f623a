// Stand-in for Play Core's extract-chunk task handler (ExtractorLooper's handler for f4.h0_2 tasks).
package com.google.android.play.core.assetpacks;

import f4.h0_2;

public class ChunkStore {
    public void a(h0_2 task) {
    }
}
