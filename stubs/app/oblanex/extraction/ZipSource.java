// Stand-in for Play Core's extractor task finder: a() gives the next extraction task, or null when there is none.
package app.oblanex.extraction;

import model.ExtractionItem;

public class ZipSource {
    public ExtractionItem a() {
        return null;
    }
}
