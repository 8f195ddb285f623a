// Stand-in for a Play Core asset-pack internal type AssetPackStates (com.google.android.play.core.assetpacks.AssetPackStates): AssetPackStates.
package com.google.android.play.core.assetpacks;

import android.os.Bundle;
import java.util.List;

public class AssetPackStates {
    public static AssetPackStates fromBundle(Bundle p0, ProgressStore p1, List<String> p2, InfoConverter p3) { return null; }
    public static AssetPackStates parse(Bundle p0, String p1, List<String> p2, InfoConverter p3) { return null; }
}
