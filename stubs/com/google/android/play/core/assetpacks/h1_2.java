// Stand-in for Play Core's asset-pack version-cleanup task (R8 name h1_2): d = version index kept, e = stamp kept.
package com.google.android.play.core.assetpacks;

import model.ExtractionItem;

public class h1_2 extends ExtractionItem {
    public final int d;
    public final long e;

    public h1_2(int sessionId, String packName, int d, long e) {
        super(sessionId, packName);
        this.d = d;
        this.e = e;
    }
}
