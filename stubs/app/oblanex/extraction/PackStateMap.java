// Stand-in for a Play Core asset-pack internal type PackStateMap (app.oblanex.extraction.PackStateMap); only the members the bundled library files use.
package app.oblanex.extraction;

import com.google.android.play.core.assetpacks.AssetPackState;
import java.util.Map;

public class PackStateMap extends AssetPackStates {
    public Map<String, AssetPackState> states;
}
