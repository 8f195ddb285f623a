// Stand-in for one of Play Core's asset-pack extraction task types (R8 name r1_2).
package com.google.android.play.core.assetpacks;

import model.ExtractionItem;

public class r1_2 extends ExtractionItem {
    public r1_2(int sessionId, String packName) {
        super(sessionId, packName);
    }
}
