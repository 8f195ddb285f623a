// Stand-in for a Play Core asset-pack internal type AssetPackService (app.oblanex.extraction.AssetPackService): AssetPackService-like.
package app.oblanex.extraction;

import java.util.List;

public interface AssetPackService {
    void e(int p0);
    void notifyPackCompleted(int p0, String p1);
    void notifySessionFailed(int p0);
    void cancelPacks(List<String> p0);
}
