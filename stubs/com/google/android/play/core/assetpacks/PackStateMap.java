// Stand-in for a Play Core asset-pack internal type PackStateMap (com.google.android.play.core.assetpacks.PackStateMap); only the members the bundled library files use.
package com.google.android.play.core.assetpacks;

import java.util.Map;

public class PackStateMap extends AssetPackStates {
    public Map<String, AssetPackState> states;
}
