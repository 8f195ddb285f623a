// Stand-in for a Play Core asset-pack internal type BundleParser (app.oblanex.extraction.BundleParser): AssetPackStates.
package app.oblanex.extraction;

import android.os.Bundle;
import java.util.List;

public class BundleParser {
    public static BundleParser fromBundle(Bundle p0, ProgressStore p1, List<String> p2, InfoConverter p3) { return null; }
    public static BundleParser parse(Bundle p0, String p1, List<String> p2, InfoConverter p3) { return null; }
}
