// Stand-in for a Google Mobile Ads SDK internal type w50 (com.google.android.gms.internal.ads.w50); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.play.core.assetpacks.ExtractorSessionStore;
import com.google.android.play.core.assetpacks.SessionStoreTask;
import java.util.List;

public class w50 implements com.google.android.play.core.assetpacks.SessionStoreTask {
    public w50(com.google.android.play.core.assetpacks.ExtractorSessionStore p0, List<String> p1, Object p2) {}
    public Object call() { return null; }
}
