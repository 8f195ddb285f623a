// Stand-in for a Google Mobile Ads SDK internal type b70 (com.google.android.gms.internal.ads.b70); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import app.oblanex.extraction.ExtractorSessionStore;
import app.oblanex.extraction.SessionStoreTask;

public class b70 implements app.oblanex.extraction.SessionStoreTask {
    public b70(app.oblanex.extraction.ExtractorSessionStore p0, int p1) {}
    public b70(app.oblanex.extraction.ExtractorSessionStore p0, int p1, Object p2) {}
    public Object call() { return null; }
}
