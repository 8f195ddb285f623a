// Stand-in for Play Core's pack-version cleanup handler (R8 name i1_2): a(task) removes the pack's other versions
// from its directory (the cleanup itself is ads.callback.TaskDispatcher kind 25).
package com.google.android.play.core.assetpacks;

import ads.callback.TaskDispatcher;

public class VersionCleanupHandler {
    public final CacheDirectory directory;

    public VersionCleanupHandler(CacheDirectory directory) {
        this.directory = directory;
    }

    public void a(VersionCleanupTask task) {
        new TaskDispatcher(this, task).run();
    }
}
