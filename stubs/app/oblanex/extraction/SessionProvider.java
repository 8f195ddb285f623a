// Stand-in for a Play Core asset-pack internal type SessionProvider (app.oblanex.extraction.SessionProvider): AssetPackService-like.
package app.oblanex.extraction;

import java.util.List;

public interface SessionProvider {
    void e(int p0);
    void notifyPackCompleted(int p0, String p1);
    void notifySessionFailed(int p0);
    void cancelPacks(List<String> p0);
}
