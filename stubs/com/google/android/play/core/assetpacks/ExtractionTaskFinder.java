// Stand-in for Play Core's extractor task finder: nextTask() gives the next extraction task, or null when there is none.
package com.google.android.play.core.assetpacks;

import model.ExtractionItem;

public class ExtractionTaskFinder {
    public ExtractionItem nextTask() {
        return null;
    }
}
