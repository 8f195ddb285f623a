// Stand-in for Play Core's pack-version cleanup handler (R8 name i1_2): a(task) removes the pack's other versions
// from directory a (the cleanup itself is ads.callback.TaskDispatcher kind 25).
package com.google.android.play.core.assetpacks;

import ads.callback.TaskDispatcher;

public class CacheFileCleanupTask {
    public final CacheDirectory a;

    public CacheFileCleanupTask(CacheDirectory directory) {
        this.a = directory;
    }

    public void a(h1_2 task) {
        new TaskDispatcher(this, task).run();
    }
}
