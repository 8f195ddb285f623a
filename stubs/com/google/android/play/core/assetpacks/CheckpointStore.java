// Stand-in for a Play Core extraction task handler (ExtractorLooper's handler for r1_2 tasks).
package com.google.android.play.core.assetpacks;

public class CheckpointStore {
    public void a(r1_2 task) {
    }
}
