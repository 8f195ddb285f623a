// Stand-in for a Google Mobile Ads SDK internal type w50 (com.google.android.gms.internal.ads.w50); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import app.oblanex.extraction.ExtractorSessionStore;
import app.oblanex.extraction.SessionStoreTask;
import java.util.List;

public class w50 implements app.oblanex.extraction.SessionStoreTask {
    public w50(app.oblanex.extraction.ExtractorSessionStore p0, List<String> p1, Object p2) {}
    public Object call() { return null; }
}
