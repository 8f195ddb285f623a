// Stand-in for a Play Core extraction task handler (ExtractorLooper's handler for l1_2 tasks).
package com.google.android.play.core.assetpacks;

public class LockHolder {
    public void a(l1_2 task) {
    }
}
