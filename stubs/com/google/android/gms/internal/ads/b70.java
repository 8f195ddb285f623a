// Stand-in for a Google Mobile Ads SDK internal type b70 (com.google.android.gms.internal.ads.b70); only the members the bundled library files use.
package com.google.android.gms.internal.ads;

import com.google.android.play.core.assetpacks.ExtractorSessionStore;
import com.google.android.play.core.assetpacks.SessionStoreTask;

public class b70 implements com.google.android.play.core.assetpacks.SessionStoreTask {
    public b70(com.google.android.play.core.assetpacks.ExtractorSessionStore p0, int p1) {}
    public b70(com.google.android.play.core.assetpacks.ExtractorSessionStore p0, int p1, Object p2) {}
    public Object call() { return null; }
}
