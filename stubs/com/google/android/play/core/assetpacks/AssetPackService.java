// Stand-in for a Play Core asset-pack internal type AssetPackService (com.google.android.play.core.assetpacks.AssetPackService): AssetPackService-like.
package com.google.android.play.core.assetpacks;

import java.util.List;

public interface AssetPackService {
    void e(int p0);
    void notifyPackCompleted(int p0, String p1);
    void notifySessionFailed(int p0);
    void cancelPacks(List<String> p0);
}
