// Stand-in for Play Core's asset-pack version-cleanup task (R8 name h1_2): the version index and stamp kept.
package com.google.android.play.core.assetpacks;

import model.ExtractionItem;

public class VersionCleanupTask extends ExtractionItem {
    public final int keptVersion;
    public final long keptStamp;

    public VersionCleanupTask(int sessionId, String packName, int keptVersion, long keptStamp) {
        super(sessionId, packName);
        this.keptVersion = keptVersion;
        this.keptStamp = keptStamp;
    }
}
