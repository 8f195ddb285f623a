// Stand-in for Play Core's extractor task finder: a() gives the next extraction task, or null when there is none.
package com.google.android.play.core.assetpacks;

import model.ExtractionItem;

public class ZipSource {
    public ExtractionItem a() {
        return null;
    }
}
